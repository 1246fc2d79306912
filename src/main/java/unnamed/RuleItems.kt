package unnamed

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** A rule item's choice (kind 1): sets [packageName]'s rule on [network] through the repository. */
class ItemLambda(private val kind: Int, private val packageName: String, private val network: NetworkType) : (Decision?) -> Unit {
    override fun invoke(decision: Decision?) {
        FirewallRepository.applyRule(packageName, network, decision)
    }
}

/**
 * The segments of the rule editor: one per option (a decision, null for the default, with its label);
 * the one of [selected] is on, a tap hands its decision to [onSelect].
 */
class RuleOptionsLambda(
    private val options: List<kotlin.Pair<Decision?, Int>>, private val selected: Decision?,
    private val onSelect: (Decision?) -> Unit, private val kind: Int,
) : (SingleChoiceSegmentedButtonRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: SingleChoiceSegmentedButtonRowScope, composer: Composer, changed: Int) = compose(composer) {
        with(scope) {
            options.forEachIndexed { i, (decision, label) ->
                SegmentedButton(decision == selected, { onSelect(decision) }, SegmentedButtonDefaults.itemShape(i, options.size)) {
                    Text(stringResource(label))
                }
            }
        }
    }
}
