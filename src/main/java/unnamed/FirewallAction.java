/*
 * A no-argument function that does one of three things, chosen by kind. Each uses the stored
 * integer param together with the stored payload: it either calls a callback, looks up an item, or
 * clears a boolean state and posts a follow-up task.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirewallAction implements Function0 {
    public final int kind;
    public final Object payload;
    public final int param;

    public FirewallAction(
            final int param,
            final int kind,
            final Object payload
    ) {
        this.kind = kind;
        this.payload = payload;
        this.param = param;
    }

    /**
     * Shorthand for kind 0, so invoke passes param to the callback.
     */
    public FirewallAction(
            final int param,
            final ActionCallback callback
    ) {
        this.kind = 0;
        this.param = param;
        this.payload = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int param = this.param;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((ActionCallback) payload).onAction(param);
                return unit;
            case 1:
                // For kind 1 the payload must be a Source whose inner is a SourceState, and the
                // result is the item at index param rather than Unit.
                return ((SourceState) ((Source) payload).inner).items.itemAt(param);
            // Any kind other than 0 or 1 lands here. The payload must be a MutableState; it is set
            // to false before a PostedTask built from param and 3 is posted to the settings
            // object.
            default: {
                ((MutableState) payload).setValue(Boolean.FALSE);
                Context appContext = FirewallRepository.appContext;
                FirewallRepository.getSettings().post(new PostedTask(param, 3));
                return unit;
            }
        }
    }
}
