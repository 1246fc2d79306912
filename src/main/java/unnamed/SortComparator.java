package unnamed;

import android.content.pm.ApplicationInfo;
import java.util.Comparator;

/**
 * The catalog's orders, by the callers' variant number: 8 orders the apps of one uid by package
 * name, 7 orders catalog entries by label, ignoring case.
 */
public final class SortComparator implements Comparator {
    private final int variant;

    public SortComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public int compare(Object a, Object b) {
        if (variant == 8) {
            return ((ApplicationInfo) a).packageName.compareTo(((ApplicationInfo) b).packageName);
        }
        return String.CASE_INSENSITIVE_ORDER.compare(((AppEntry) a).label, ((AppEntry) b).label);
    }
}
