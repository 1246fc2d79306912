package unnamed;

import android.content.Context;
import android.content.Intent;

import app.modern.firewall.AdvancedActivity;
import app.modern.firewall.MatchesActivity;

import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int index;
    public final Context context;

    public NavigationAction(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    // Each index opens a settings page, a link, a screen or resolves a data store file.
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                Context ctx = context;
                try {
                    ctx.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
                } catch (Throwable t) {
                    DividerComposable.handleError(t);
                }
                return lw2.a;
            case 3:
                ComposableLambdaFactory.openUrl(context, "https://vendor.example/");
                return lw2.a;
            case 4:
                ComposableLambdaFactory.openUrl(context, "");
                return lw2.a;
            case 5:
                ComposableLambdaFactory.openUrl(context, "https://t.me/vendor_channel");
                return lw2.a;
            case 6:
                Context c = context;
                c.startActivity(new Intent(c, AdvancedActivity.class));
                return lw2.a;
            case 7:
                ComposableLambdaFactory.openUrl(context, "https://play.google.com/store/apps/details?id=com.example.otherapp");
                return lw2.a;
            case 8:
                Context ctxAdvanced = context;
                ctxAdvanced.startActivity(new Intent(ctxAdvanced, AdvancedActivity.class));
                return lw2.a;
            case 9:
                ComposableLambdaFactory.openUrl(context, "https://t.me/vendor_channel");
                return lw2.a;
            case 10:
                ComposableLambdaFactory.openUrl(context, "https://vendor.example/");
                return lw2.a;
            case 11:
                Context ctx2 = context;
                Intent intent = new Intent(ctx2, AdvancedActivity.class);
                intent.putExtra("tab", "activity");
                ctx2.startActivity(intent);
                return lw2.a;
            default:
                Context ctxM = context;
                n21.p(ctxM, "ctx");
                ctxM.startActivity(new Intent(ctxM, MatchesActivity.class));
                return lw2.a;
        }
    }
}
