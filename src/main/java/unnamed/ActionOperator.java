/*
 * Operation that queues a click handler: execute casts argument 0 of its OperationArgs to
 * ClickHandler and appends it to the tracker's pendingActions, ignoring the other parameters.
 */
package unnamed;

public final class ActionOperator extends ChangeOperation {

    public static final ActionOperator INSTANCE = new ActionOperator(0, 1, 1);

    public ActionOperator(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void execute(OperationArgs node, NodeApplier state, SlotEditor nav, RememberTracker renderer, OperationContext slot) {
        ClickHandler handler = (ClickHandler) node.argAt(0);
        renderer.pendingActions.add(handler);
    }
}
