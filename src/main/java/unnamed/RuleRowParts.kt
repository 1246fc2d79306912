/*
 * Draws the two segments of a rule row from one boolean: allow on the left and block on the right,
 * with exactly one of them on at a time.
 */
package unnamed

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.modern.firewall.R

/** The segments of a rule row: allow or block; a tap hands the new value to [onCheckedChange]. */
class RuleSwitchContent(private val onCheckedChange: (Boolean) -> Unit, private val checked: Boolean) :
    (SingleChoiceSegmentedButtonRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: SingleChoiceSegmentedButtonRowScope, composer: Composer, changed: Int) = compose(composer) {
        with(scope) {
            // Index 0 of a count of 2 gives the leading shape. A tap on allow passes true even
            // when it is already on, so the callback can get an unchanged value.
            SegmentedButton(checked, { onCheckedChange(true) }, SegmentedButtonDefaults.itemShape(0, 2)) {
                Text(stringResource(R.string.rule_allow))
            }
            // Index 1 of 2 gives the trailing shape. This segment is on exactly when checked is
            // false.
            SegmentedButton(!checked, { onCheckedChange(false) }, SegmentedButtonDefaults.itemShape(1, 2)) {
                Text(stringResource(R.string.rule_block))
            }
        }
    }
}
