/*
 * Item subtype that carries one immutable integer priority, set at construction.
 */
package unnamed;

public final class PriorityItem extends BaseItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
