/*
 * A suspend lambda that hides the captured SheetState and then completes with Unit. create binds a
 * copy of the lambda to a new continuation, invoke runs that copy, and invokeSuspend is a
 * two-state machine on label.
 */
package unnamed;

import androidx.compose.material3.SheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine of launchAndDismiss: hides the sheet (animated), then completes. */
public final class SheetHideTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final SheetState sheetState;
    private int label;

    public SheetHideTask(SheetState sheetState, Continuation continuation) {
        // Arity 2 matches the two arguments that invoke takes as a Function2.
        super(2, continuation);
        this.sheetState = sheetState;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new SheetHideTask(sheetState, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SheetHideTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // label becomes 1 before hide runs. If hide suspends, the resumed call takes the else
            // branch, which only rethrows a failed result and does not hide the sheet a second
            // time.
            label = 1;
            if (sheetState.hide(this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
