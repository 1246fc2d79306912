package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The app's start-up work on the repository scope: variant 1 runs the default filters migration and
 * loads the stored state, variant 2 the loop that writes queued requests and log entries.
 */
public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final int variant;
    private int label;

    public StartupTask(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new StartupTask(2, completion, variant);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StartupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = variant == 1
                    ? FirewallWorkerCoroutineKt.runDefaultFiltersMigration(this)
                    : FirewallWorkerCoroutineKt.runLogFlushLoop(this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
