/*
 * Wraps a single OwnerScope so it can be used as a ScopeElement.
 */
package unnamed;

public final class ScopeHolder implements ScopeElement {
    public final OwnerScope owner;

    public ScopeHolder(OwnerScope owner) {
        this.owner = owner;
    }
}
