package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** Reads a state's value; given to Compose's snapshotFlow, it turns the state into a flow. */
public final class SnapshotFlow implements Function0 {
    private final State state;

    public SnapshotFlow(State state, int variant) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
