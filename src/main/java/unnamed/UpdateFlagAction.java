/*
 * Turns one boolean into a SettingsState update. invoke copies the given state through
 * SettingsState.copy, placing flag at an argument position chosen by kind; kinds 0 to 3 each have
 * a case, and every other value takes the default.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFlagAction implements Function1 {
    public final int kind;
    public final boolean flag;

    public UpdateFlagAction(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    SettingsState update = (SettingsState) arg;
                    Intrinsics.checkNotNullParameter(update, "$this$update");
                    // Each case passes flag at one argument position together with a mask equal to
                    // 16383 with a single bit cleared, the bit one above that position counting
                    // from 0. Here flag is at position 8, and 15871 is 16383 minus 512, which
                    // clears bit 9.
                    return SettingsState.copy(update, false, null, false, null, false, 0, false, false, flag, false, 0L, 0L, null, 15871);
                }
            case 1:
                {
                    SettingsState update = (SettingsState) arg;
                    Intrinsics.checkNotNullParameter(update, "$this$update");
                    // Here flag is at position 0, and 16381 is 16383 minus 2, which clears bit 1.
                    return SettingsState.copy(update, flag, null, false, null, false, 0, false, false, false, false, 0L, 0L, null, 16381);
                }
            case 2:
                {
                    SettingsState update = (SettingsState) arg;
                    Intrinsics.checkNotNullParameter(update, "$this$update");
                    return SettingsState.copy(update, false, null, flag, null, false, 0, false, false, false, false, 0L, 0L, null, 16375);
                }
            case 3:
                {
                    SettingsState update = (SettingsState) arg;
                    Intrinsics.checkNotNullParameter(update, "$this$update");
                    return SettingsState.copy(update, false, null, false, null, flag, 0, false, false, false, false, 0L, 0L, null, 16351);
                }
            default:
                {
                    SettingsState update = (SettingsState) arg;
                    Intrinsics.checkNotNullParameter(update, "$this$update");
                    // Here flag is at position 9, and 15359 is 16383 minus 1024, which clears bit
                    // 10.
                    return SettingsState.copy(update, false, null, false, null, false, 0, false, false, false, flag, 0L, 0L, null, 15359);
                }
        }
    }
}
