/*
 * Resolves integer settings by name for a context, with or without a boolean argument.
 */
package unnamed;

import android.content.Context;

public interface ConfigResolver
{
    int resolveFlag(final Context context, final String name, final boolean flag);

    int resolveValue(final Context context, final String name);
}
