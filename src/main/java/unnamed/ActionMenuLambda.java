/*
 * Emits one small piece of Compose UI per instance, either a text label loaded from a string
 * resource or an icon, chosen by the integer variant fixed at construction. The Compose runtime
 * calls invoke with the current Composer and an int of change flags. Each branch asks the composer
 * whether it must run, then either emits its content or skips to the end of its group. Instances
 * hold no other state, so the same object gives the same output on every recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import app.modern.firewall.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the two-argument Kotlin function type that the Compose runtime uses for composable
 * lambdas with no parameters of their own: a Composer first and an int of change flags second.
 */
public final class ActionMenuLambda implements Function2
{
    /**
     * Selects the branch in invoke: values 2 through 28 each have their own case, and every other
     * value, including 0, 1 and negatives, falls to the default branch.
     */
    public final int variant;

    /**
     * Only stores the variant; nothing is emitted until invoke runs inside a composition.
     */
    public ActionMenuLambda(final int variant) {
        this.variant = variant;
    }

    // Each variant draws one piece of menu content: a label, an icon, or nothing
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Every branch follows one pattern: cast the first argument to Composer, test the flags,
        // emit or skip, then break so control reaches the single Unit return at the end.
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                // The low two bits equal to 2 mean no input changed, so shouldExecute may return
                // false and let the composer reuse earlier output; bit 0 is passed along as the
                // second argument. Example: flags 2 give (false, 0) and allow skipping, while
                // flags 3 give (true, 1) and force emission.
                if (composer.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    // The default branch, reached by any variant outside 2 to 28, shows the
                    // filter_address string as text.
                    TextComposable.text(StringResources.stringResource(R.string.filter_address, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                // Skipping keeps what the previous composition emitted for this group, so the
                // label stays on screen without being recomposed.
                composer.skipToGroupEnd();
                break;
            }
            // Icon from ColorLongs.blockIcon with no description string.
            case 27: {
                final Composer composer2 = (Composer)o;
                if (composer2.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(ColorLongs.blockIcon(), null, null, 0L, composer2, 48, 12);
                    break;
                }
                composer2.skipToGroupEnd();
                break;
            }
            // Label from the apps_reset_visible string.
            case 28: {
                final Composer composer3 = (Composer)o;
                if (composer3.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.apps_reset_visible, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    break;
                }
                composer3.skipToGroupEnd();
                break;
            }
            // Icon from ComposableLambdaFactory.allowIcon with no description string.
            case 25: {
                final Composer composer4 = (Composer)o;
                if (composer4.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(ComposableLambdaFactory.allowIcon(), null, null, 0L, composer4, 48, 12);
                    break;
                }
                composer4.skipToGroupEnd();
                break;
            }
            // Label from the apps_block_visible string.
            case 26: {
                final Composer composer5 = (Composer)o;
                if (composer5.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.apps_block_visible, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                    break;
                }
                composer5.skipToGroupEnd();
                break;
            }
            // The more icon with the localized "more" string as its description; case 10 emits the
            // same content.
            case 23: {
                final Composer composer6 = (Composer)o;
                if (composer6.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(ComposeStates.moreIcon(), StringResources.stringResource(R.string.more, composer6), null, 0L, composer6, 0, 12);
                    break;
                }
                composer6.skipToGroupEnd();
                break;
            }
            // Label from the apps_allow_visible string.
            case 24: {
                final Composer composer7 = (Composer)o;
                if (composer7.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.apps_allow_visible, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                    break;
                }
                composer7.skipToGroupEnd();
                break;
            }
            // Search icon without a description string; case 6 emits the same content.
            case 21: {
                final Composer composer8 = (Composer)o;
                if (composer8.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(SearchIcons.searchIcon(), null, null, 0L, composer8, 48, 12);
                    break;
                }
                composer8.skipToGroupEnd();
                break;
            }
            // Close icon described by the clear string; cases 7 and 19 use the same icon with a
            // different description or none.
            case 22: {
                final Composer composer9 = (Composer)o;
                if (composer9.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(AddressUtils.closeIcon(), StringResources.stringResource(R.string.clear, composer9), null, 0L, composer9, 0, 12);
                    break;
                }
                composer9.skipToGroupEnd();
                break;
            }
            // Label from the apps_search string.
            case 20: {
                final Composer composer10 = (Composer)o;
                if (composer10.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.apps_search, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                    break;
                }
                composer10.skipToGroupEnd();
                break;
            }
            // Close icon with no description string.
            case 19: {
                final Composer composer11 = (Composer)o;
                if (composer11.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(AddressUtils.closeIcon(), null, null, 0L, composer11, 48, 12);
                    break;
                }
                composer11.skipToGroupEnd();
                break;
            }
            // Back icon described by the localized back string.
            case 17: {
                final Composer composer12 = (Composer)o;
                if (composer12.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(ComposableLambdaFactory.backIcon(), StringResources.stringResource(R.string.back, composer12), null, 0L, composer12, 0, 12);
                    break;
                }
                composer12.skipToGroupEnd();
                break;
            }
            // Label from the tab_apps string.
            case 18: {
                final Composer composer13 = (Composer)o;
                if (composer13.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.tab_apps, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                    break;
                }
                composer13.skipToGroupEnd();
                break;
            }
            // Label from the reset_rules string, the same text that case 13 shows.
            case 15: {
                final Composer composer14 = (Composer)o;
                if (composer14.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.reset_rules, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                    break;
                }
                composer14.skipToGroupEnd();
                break;
            }
            // Emits nothing when it runs, but still calls skipToGroupEnd when skipping is allowed,
            // so the group stays balanced like the others.
            case 16: {
                final Composer composer15 = (Composer)o;
                if (composer15.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    break;
                }
                composer15.skipToGroupEnd();
                break;
            }
            // Reset icon from RuleIcons with no description string.
            case 14: {
                final Composer composer16 = (Composer)o;
                if (composer16.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(RuleIcons.resetIcon(), null, null, 0L, composer16, 48, 12);
                    break;
                }
                composer16.skipToGroupEnd();
                break;
            }
            // Label from the reset_rules string.
            case 13: {
                final Composer composer17 = (Composer)o;
                if (composer17.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.reset_rules, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                    break;
                }
                composer17.skipToGroupEnd();
                break;
            }
            // Info icon from RuleIcons with no description string.
            case 12: {
                final Composer composer18 = (Composer)o;
                if (composer18.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(RuleIcons.infoIcon(), null, null, 0L, composer18, 48, 12);
                    break;
                }
                composer18.skipToGroupEnd();
                break;
            }
            // Label from the app_info string.
            case 11: {
                final Composer composer19 = (Composer)o;
                if (composer19.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.app_info, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                    break;
                }
                composer19.skipToGroupEnd();
                break;
            }
            // The more icon with the "more" description, matching case 23.
            case 10: {
                final Composer composer20 = (Composer)o;
                if (composer20.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(ComposeStates.moreIcon(), StringResources.stringResource(R.string.more, composer20), null, 0L, composer20, 0, 12);
                    break;
                }
                composer20.skipToGroupEnd();
                break;
            }
            // Like case 16, an empty body that only handles skipping.
            case 9: {
                final Composer composer21 = (Composer)o;
                if (composer21.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    break;
                }
                composer21.skipToGroupEnd();
                break;
            }
            // Label from the activity_clear string.
            case 8: {
                final Composer composer22 = (Composer)o;
                if (composer22.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.activity_clear, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                    break;
                }
                composer22.skipToGroupEnd();
                break;
            }
            // Close icon whose description comes from the activity_all_apps string.
            case 7: {
                final Composer composer23 = (Composer)o;
                if (composer23.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(AddressUtils.closeIcon(), StringResources.stringResource(R.string.activity_all_apps, composer23), null, 0L, composer23, 0, 12);
                    break;
                }
                composer23.skipToGroupEnd();
                break;
            }
            // Search icon with no description string.
            case 6: {
                final Composer composer24 = (Composer)o;
                if (composer24.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(SearchIcons.searchIcon(), null, null, 0L, composer24, 48, 12);
                    break;
                }
                composer24.skipToGroupEnd();
                break;
            }
            // Label from the activity_search string.
            case 5: {
                final Composer composer25 = (Composer)o;
                if (composer25.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.activity_search, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                    break;
                }
                composer25.skipToGroupEnd();
                break;
            }
            // Clear icon from ListsKt described by the activity_clear string, the same text case 8
            // shows as a label.
            case 4: {
                final Composer composer26 = (Composer)o;
                if (composer26.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    IconComposables.Icon(ListsKt.clearIcon(), StringResources.stringResource(R.string.activity_clear, composer26), null, 0L, composer26, 0, 12);
                    break;
                }
                composer26.skipToGroupEnd();
                break;
            }
            // Label from the activity_clear_body string.
            case 3: {
                final Composer composer27 = (Composer)o;
                if (composer27.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.activity_clear_body, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                    break;
                }
                composer27.skipToGroupEnd();
                break;
            }
            // Label from the tab_activity string.
            case 2: {
                final Composer composer28 = (Composer)o;
                if (composer28.shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    TextComposable.text(StringResources.stringResource(R.string.tab_activity, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                    break;
                }
                composer28.skipToGroupEnd();
                break;
            }
        }
        // Function2 must return a value; every branch ends here with Unit, whether it emitted or
        // skipped.
        return Unit.INSTANCE;
    }
}
