/*
 * One static LinkedHashSet shared by all callers; it keeps insertion order and drops duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SessionRegistry {
    public static final LinkedHashSet registry = new LinkedHashSet<>();
}
