/*
 * Click listener that passes the held target and the clicked view to one of two static handlers,
 * chosen by kind: 0 picks one and any other value picks the other.
 */
package unnamed;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final com.applovin.impl.r target;

    public ViewClickHandler(com.applovin.impl.r target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        com.applovin.impl.r target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.r.b(target, view);
                return;
            default:
                com.applovin.impl.r.a(target, view);
                return;
        }
    }
}
