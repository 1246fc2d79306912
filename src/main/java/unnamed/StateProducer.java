/*
 * Holds a StateCell built from a handler and turns StateRecord values into state holders. A given
 * holder is reused while it still matches the record; otherwise a new mutable or value holder is
 * built. Subclasses supply createState.
 */
package unnamed;

public abstract class StateProducer {
    public final StateCell state;

    public StateProducer(ClickHandler function0) {
        this.state = new StateCell(function0);
    }

    public abstract StateRecord createState(Object obj);

    public StateObject getState() {
        return state;
    }

    // Reuses the existing holder when it still fits the record, else makes a new one
    public final StateObject resolveState(StateRecord stateRecord, StateObject stateObject) {
        boolean z = stateObject instanceof SnapshotMutableState;
        StateObject reused = null;
        if (z) {
            // A mutable holder is kept only for a mutable record, and its value is overwritten
            // with the record's current value.
            if (stateRecord.isMutable) {
                SnapshotMutableState snapshotMutableState = (SnapshotMutableState) stateObject;
                reused = snapshotMutableState;
                snapshotMutableState.mutableState.setValue(stateRecord.getValue());
            }
        } else if (stateObject instanceof ValueState) {
            // An immutable holder is kept only when the record has a value (or a non-null initial)
            // and that value equals the held one. Otherwise a fresh ValueState is built below.
            if ((stateRecord.hasValue || stateRecord.initial != null) && !stateRecord.isMutable) {
                Object value = stateRecord.getValue();
                ValueState valueState = (ValueState) stateObject;
                if (Intrinsics.areEqual(value, valueState.value)) {
                    reused = valueState;
                }
            }
        } else if (stateObject instanceof DerivedState) {
            // A DerivedState is never kept, so this case falls through to building a new holder.
            stateRecord.getClass();
        }
        if (reused == null) {
            if (stateRecord.isMutable) {
                Object initial = stateRecord.initial;
                EqualityPolicy policy = stateRecord.policy;
                // A record without its own policy gets the default equality policy.
                EqualityPolicy resolvedPolicy = policy == null ? SnapshotMutableStateImpl.defaultPolicy : policy;
                MutableStateImpl mutableState = new MutableStateImpl(initial, resolvedPolicy);
                return new SnapshotMutableState(mutableState);
            }
            Object value = stateRecord.getValue();
            return new ValueState(value);
        }
        return reused;
    }
}
