package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The badge of a step of the rules-order card (kind 1): the step's number, counted from 1 ([index] is 0-based). */
class ItemContent(private val index: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("${index + 1}", style = MaterialTheme.typography.labelMedium)
        }
    }
}
