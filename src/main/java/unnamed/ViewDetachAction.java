/*
 * Two actions on one interop view holder, chosen by kind. Kind 0 takes a node owner, unregisters
 * the holder from it and empties the holder. Every other kind takes a MotionEvent and forwards it
 * to the holder as a view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import kotlin.Unit;

public final class ViewDetachAction extends LambdaBase implements OneArgFunction {
    public final int kind;
    public final InteropViewHolder holder;

    public ViewDetachAction(InteropViewHolder holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    // Detach the holder from its owner's view handler before clearing it
                    NodeOwner owner = (NodeOwner) arg;
                    ComposeHostView hostView;
                    // An owner that is not a ComposeHostView skips the unregister step, but the
                    // holder's children are still removed below.
                    if (owner instanceof ComposeHostView) {
                        hostView = (ComposeHostView) owner;
                    } else {
                        hostView = null;
                    }
                    InteropViewHolder holder = this.holder;
                    if (hostView != null) {
                        hostView.getAndroidViewsHandler$ui_release().removeViewInLayout(holder);
                        HashMap<LayoutTreeNode, InteropHolder> layoutNodeToHolder = hostView.getAndroidViewsHandler$ui_release()
                                .getLayoutNodeToHolder();
                        // The holder-to-node entry is removed first, and the node it returns is
                        // then dropped from the reverse map, which keeps the two maps in step. An
                        // unmapped holder yields null, and removing null then changes nothing.
                        Object node = hostView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(holder);
                        ScopesKt.asMutableMap(layoutNodeToHolder).remove(node);
                        // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                        holder.setImportantForAccessibility(0);
                    }
                    holder.removeAllViewsInLayout();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Touch actions go to dispatchTouchEvent, everything else to the generic handler
                    MotionEvent event = (MotionEvent) arg;
                    int actionMasked = event.getActionMasked();
                    View view = this.holder;
                    boolean dispatchTouchEvent;
                    switch (actionMasked) {
                        // Masks 0 to 6 are ACTION_DOWN, UP, MOVE, CANCEL, OUTSIDE, POINTER_DOWN
                        // and POINTER_UP. Events such as ACTION_SCROLL (8) take the generic path.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            dispatchTouchEvent = view.dispatchTouchEvent(event);
                            break;
                        default:
                            dispatchTouchEvent = view.dispatchGenericMotionEvent(event);
                            break;
                    }
                    return dispatchTouchEvent;
                }
        }
    }
}
