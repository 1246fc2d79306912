package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Orders items by the key that a selector gives, smallest first; the int is the callers' variant number. */
public final class SelectorComparator implements Comparator {
    private final Function1 selector;

    public SelectorComparator(Function1 selector, int variant) {
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
