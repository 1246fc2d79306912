// Adapter: material3 SingleChoiceSegmentedButtonRow(modifier, space, content); a
// space of 0 is the placeholder R8 left for the default.
package unnamed

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RuleTabs {
    @JvmStatic
    fun tabs(modifier: Modifier, space: Float, content: Any, composer: Composer, changed: Int) = compose(composer) {
        // A space of 0 gives BorderWidth here, while the library's own call would take 0.dp as is.
        SingleChoiceSegmentedButtonRow(
            modifier,
            space = if (space == 0f) SegmentedButtonDefaults.BorderWidth else space.dp,
            content = scoped<@Composable SingleChoiceSegmentedButtonRowScope.() -> Unit>(content),
        )
    }
}
