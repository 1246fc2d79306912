/*
 * Runnable that makes one of three static calls on a held target object, chosen by an integer kind
 * fixed at construction, so one class can stand for several posted actions.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.f1 target;

    public ActionRunnable(com.applovin.impl.f1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.f1 target = this.target;
        // Kinds 0 and 1 each pick their own call; any other value, including a negative one, goes
        // to the default branch.
        switch (kind) {
            case 0:
                com.applovin.impl.f1.i(target);
                return;
            case 1:
                com.applovin.impl.f1.d(target);
                return;
            default:
                com.applovin.impl.f1.e(target);
                return;
        }
    }
}
