/*
 * A Compose activity whose selected tab comes from the launching intent's "tab" extra and lives in
 * an observable state that the content reads. onCreate always stores the parsed tab, even null,
 * while onNewIntent overwrites it only with a recognized value, so a later intent without a known
 * tab keeps the current one.
 */
package app.modern.firewall;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AdvancedContent;
import unnamed.BaseComposeActivity;
import unnamed.ComposeStates;
import androidx.compose.runtime.Composer;
import unnamed.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ScopeUpdate;
import unnamed.Tab;
import unnamed.TabClickHandler;

import kotlin.jvm.functions.Function0;

public final class AdvancedActivity extends BaseComposeActivity {

	public static final int STABILITY;

	public final MutableState tabState = ComposeStates.mutableStateOf(null);

	static {
		STABILITY = 0;
	}

	/**
	 * Returns Tab.REQUESTS for "requests" and Tab.ACTIVITY for "activity", and null for a null
	 * intent, a missing extra or any other string.
	 */
	public static Tab tabFromIntent(Intent intent) {
		String stringExtra;
		if (intent != null) {
			stringExtra = intent.getStringExtra("tab");
		} else {
			stringExtra = null;
		}
		if (stringExtra != null) {
			// Switch on the hash of "activity" / "requests"
			int hashCode = stringExtra.hashCode();
			// The hash comparison only narrows the candidates; equals still confirms the exact
			// string, so a colliding hash alone never selects a tab.
			if (hashCode != -1655966961) {
				if (hashCode == -393257020 && stringExtra.equals("requests")) {
					return Tab.REQUESTS;
				}
			} else if (stringExtra.equals("activity")) {
				return Tab.ACTIVITY;
			}
		}
		return null;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tab activeTab = tabFromIntent(getIntent());
		tabState.setValue(activeTab);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		Intrinsics.checkNotNullParameter(intent, "intent");
		super.onNewIntent(intent);
		Tab activeTab = tabFromIntent(intent);
		if (activeTab != null) {
			tabState.setValue(activeTab);
		}
	}

	@Override
	public final void onLaunchResult(int stateChanged, Composer composer) {
		composer.startRestartGroup(978049677);
		// The flag is 4 when this instance changed and 2 when not; with stateChanged = 0 an
		// unchanged instance gives 2, whose low bits equal 2, so shouldExecute gets false as its
		// first argument.
		int changed = (composer.changedInstance(this) ? 4 : 2) | stateChanged;
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			Tab state = (Tab) this.tabState.getValue();
			boolean instanceChanged = composer.changedInstance(this);
			Object rememberedValue = composer.rememberedValue();
			if (instanceChanged || rememberedValue == ComposerEmpty.INSTANCE) {
				// The handler is rebuilt when the activity instance changes, so it never refers to
				// an older instance.
				rememberedValue = new TabClickHandler(this, 0);
				composer.updateRememberedValue(rememberedValue);
			}
			AdvancedContent.Content(this, state, (Function0) rememberedValue, composer, changed & 14);
		} else {
			composer.skipToGroupEnd();
		}
		final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new ScopeUpdate(stateChanged, 0, this));
		}
	}

	public AdvancedActivity() {
		super();
	}
}
