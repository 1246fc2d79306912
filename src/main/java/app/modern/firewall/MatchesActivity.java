/*
 * An activity whose composed content is BoosterWidgets.MatchesContent, given a remembered callback
 * that finishes the activity.
 */
package app.modern.firewall;

import unnamed.BaseComposeActivity;
import unnamed.BoosterWidgets;
import androidx.compose.runtime.Composer;
import unnamed.ComposerEmpty;
import unnamed.FunctionReference;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ScopeUpdate;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

public final class MatchesActivity extends BaseComposeActivity {

	public static final int STABILITY;

	static {
		STABILITY = 0;
	}

	@Override
	public final void onLaunchResult(int stateChanged, Composer composer) {
		composer.startRestartGroup(1468961559);
		// A changed instance sets 4 and an unchanged one sets 2; ORed with stateChanged = 1, the
		// unchanged case gives 3, whose low two bits are not 2, so shouldExecute gets true.
		int changed = (composer.changedInstance(this) ? 4 : 2) | stateChanged;
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			boolean instanceChanged = composer.changedInstance(this);
			Object rememberedValue = composer.rememberedValue();
			// The reference is rebuilt when the activity instance changes or the slot is empty, so
			// the callback always targets the current instance.
			if (instanceChanged || rememberedValue == ComposerEmpty.INSTANCE) {
				// Reference to this activity's finish(), used as the close callback
				FunctionReference rememberedValue2 = new FunctionReference(0, this, MatchesActivity.class, "finish", "finish()V", 0, 0, 7);
				composer.updateRememberedValue(rememberedValue2);
				rememberedValue = rememberedValue2;
			}
			BoosterWidgets.MatchesContent((Function0) (KFunction) rememberedValue, composer, 0);
		} else {
			composer.skipToGroupEnd();
		}
		final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			// Recomposition of this scope reuses the caller's original stateChanged.
			endRestartGroup.updateScope(new ScopeUpdate(stateChanged, 12, this));
		}
	}

	public MatchesActivity() {
		super();
	}
}
