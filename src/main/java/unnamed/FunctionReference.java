package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The screens' bound references to activity methods: kinds 4 and 11 toggleFirewall (the advanced and
 * the main screen), 7 finish, 15 requestBatteryExemption, 16 openVpnSettings.
 */
public final class FunctionReference extends FunctionReferenceImpl implements Function0 {
    private final int kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
            case 11:
                ((FirewallController) this.receiver).toggleFirewall();
                break;
            case 7:
                ((Activity) this.receiver).finish();
                break;
            case 15:
                ((BaseComposeActivity) this.receiver).requestBatteryExemption();
                break;
            default:
                ((BaseComposeActivity) this.receiver).openVpnSettings();
                break;
        }
        return Unit.INSTANCE;
    }
}
