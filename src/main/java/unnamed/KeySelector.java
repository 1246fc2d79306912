package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The sort key that the policy orders filters by: a filter's priority. The argument is the variant
 * number that the callers pass.
 */
public final class KeySelector implements Function1 {
    public KeySelector(int variant) {
    }

    @Override
    public Object invoke(Object item) {
        return ((FilterRule) item).priority;
    }
}
