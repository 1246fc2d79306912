/*
 * Node of a concurrent doubly linked list whose links change only through the two atomic field
 * updaters. A next of KtUtil.REMOVED reads as null, a null prev means there is no predecessor, and
 * subclasses report through isRemoved when a node is logically gone, so that remove() can splice
 * it out.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode {
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev$volatile");

    public ListNode(SegmentNode prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    /**
     * REMOVED and a real null both come back as null, so callers treat either as having no
     * successor.
     */
    public final ListNode getNext() {
        Object next = NEXT_UPDATER.get(this);
        if (next == KtUtil.REMOVED) {
            return null;
        }
        return (ListNode) next;
    }

    public abstract boolean isRemoved();

    // Unlinks this node by joining its nearest live neighbours, retrying while they change.
    public final void remove() {
        // A node without a successor is never unlinked.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            ListNode prev;
            // Walks back past removed nodes; prev ends as null when no live node comes before this
            // one.
            for (prev = (ListNode) PREV_UPDATER.get(this); prev != null && prev.isRemoved(); prev = (ListNode) PREV_UPDATER.get(prev)) {
            }
            ListNode next = getNext();
            KtUtil.checkNotNull(next);
            ListNode following;
            // Walks forward past removed nodes but stops at a removed one with no successor, so
            // next never becomes null.
            for (; next.isRemoved(); next = following) {
                following = next.getNext();
                if (following == null) {
                    break;
                }
            }
            while (true) {
                Object current = PREV_UPDATER.get(next);
                // A next whose prev is already null keeps it null rather than being relinked.
                ListNode newPrev = (ListNode) current == null ? null : prev;
                do {
                    if (PREV_UPDATER.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // If either neighbour was removed during the splice, the new link may
                        // point at a dead node, so the whole walk restarts.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (PREV_UPDATER.get(next) == current);
            }
        }
    }
}
