/*
 * Click action that maps a fixed index to one navigation step on the given Context: a system
 * settings page, an external link, or an activity of the app. Indices 1, 2 and any unlisted value
 * fall through to the matches screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.modern.firewall.AdvancedActivity;
import app.modern.firewall.MatchesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationAction implements Function0 {
    /**
     * The index is set once at construction and picks the branch in invoke.
     */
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
                    // Only this branch catches failures: an error starting the settings screen
                    // goes to DividerComposable.handleError, while the other branches let
                    // exceptions from startActivity propagate.
                    ctx.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
                } catch (Throwable t) {
                    DividerComposable.handleError(t);
                }
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 10 open the same link, as do cases 5 and 9.
                ComposableLambdaFactory.openUrl(context, "https://vendor.example/");
                return Unit.INSTANCE;
            case 4:
                ComposableLambdaFactory.openUrl(context, "");
                return Unit.INSTANCE;
            case 5:
                ComposableLambdaFactory.openUrl(context, "https://t.me/vendor_channel");
                return Unit.INSTANCE;
            case 6:
                Context c = context;
                // Cases 6 and 8 start AdvancedActivity in the same way, with no extras.
                c.startActivity(new Intent(c, AdvancedActivity.class));
                return Unit.INSTANCE;
            case 7:
                ComposableLambdaFactory.openUrl(context, "https://play.google.com/store/apps/details?id=com.example.otherapp");
                return Unit.INSTANCE;
            case 8:
                Context ctxAdvanced = context;
                ctxAdvanced.startActivity(new Intent(ctxAdvanced, AdvancedActivity.class));
                return Unit.INSTANCE;
            case 9:
                ComposableLambdaFactory.openUrl(context, "https://t.me/vendor_channel");
                return Unit.INSTANCE;
            case 10:
                ComposableLambdaFactory.openUrl(context, "https://vendor.example/");
                return Unit.INSTANCE;
            case 11:
                Context ctx2 = context;
                Intent intent = new Intent(ctx2, AdvancedActivity.class);
                // The tab extra with value activity is the only difference from cases 6 and 8.
                intent.putExtra("tab", "activity");
                ctx2.startActivity(intent);
                return Unit.INSTANCE;
            default:
                Context ctxM = context;
                // A null context throws NullPointerException here, before any intent is built.
                Intrinsics.checkNotNullParameter(ctxM, "ctx");
                ctxM.startActivity(new Intent(ctxM, MatchesActivity.class));
                return Unit.INSTANCE;
        }
    }
}
