/*
 * An activity that installs a launch splash handler before the base onCreate, using
 * Android12Splash on API 31 and later and FirewallHost otherwise, then composes
 * MainScreen.MainContent.
 */
package app.modern.firewall;

import android.os.Build;
import android.os.Bundle;

import unnamed.Android12Splash;
import unnamed.BaseComposeActivity;
import androidx.compose.runtime.Composer;
import unnamed.FirewallHost;
import unnamed.MainActivityLambda;
import unnamed.MainScreen;
import androidx.compose.runtime.ScopeUpdateScope;

public final class MainActivity extends BaseComposeActivity {

	public static final int STABILITY;

	static {
		STABILITY = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		(Build.VERSION.SDK_INT >= 31 ? new Android12Splash(this) : new FirewallHost(20, this)).install();
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onLaunchResult(int $changed, Composer composer) {
		composer.startRestartGroup(403922143);
		// With $changed = 0, an unchanged instance yields 2 and a changed one yields 4, so only
		// the changed case passes true as the first shouldExecute argument.
		int changed = (composer.changedInstance(this) ? 4 : 2) | $changed;
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			MainScreen.MainContent(this, composer, changed & 14);
		} else {
			composer.skipToGroupEnd();
		}
		final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			// Recomposition of this scope reuses the original $changed, not the merged flags.
			endRestartGroup.updateScope(new MainActivityLambda(this, $changed, 0));
		}
	}

	public MainActivity() {
		super();
	}
}
