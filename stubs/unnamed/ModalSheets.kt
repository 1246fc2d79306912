// Adapter: material3 ModalBottomSheet as R8 left the call: every parameter but the
// dismiss callback, the sheet state and the content is a placeholder for the library default.
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object ModalSheets {
    @JvmStatic
    fun ModalBottomSheet(
        onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, gesturesEnabled: Boolean,
        shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int,
    ) = compose(composer) {
        ModalBottomSheet(onDismissRequest, modifier ?: Modifier, sheetState, content = scoped<@Composable ColumnScope.() -> Unit>(content))
    }
}
