/*
 * On invoke, sets pending to false on owner.touchState() and sets start and end to the captured
 * times. It then passes that state to the current callback of handler.source, if there is one.
 */
package unnamed;

import kotlin.Unit;

public final class StateResetAction extends LambdaBase implements ClickHandler {
    public final AdState owner;
    public final long startTime;
    public final long endTime;
    public final ActionHandler handler;

    public StateResetAction(AdState owner, long startTime, long endTime, ActionHandler handler) {
        super(0);
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        AdState owner = this.owner;
        owner.touchState().pending = false;
        owner.touchState().start = startTime;
        owner.touchState().end = endTime;
        OneArgFunction callback = handler.source.current();
        // With no current callback, the state is still updated but not reported.
        if (callback != null) {
            callback.invoke(owner.touchState());
        }
        return Unit.INSTANCE;
    }
}
