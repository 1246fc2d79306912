package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.modern.firewall.R

/** The first top-bar action (kind 0): opens the search, or closes it and clears [query]. */
class NavClick(private val searching: MutableState<Any?>, private val query: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (searching.value == true) {
            searching.value = false
            query.value = ""
        } else {
            searching.value = true
        }
    }
}

/** The first top-bar action's icon (kind 2): close while searching, else search. */
class TitleContent(private val searching: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        if (searching.value == true) {
            Icon(ActionIcons.closeIcon, stringResource(R.string.close))
        } else {
            Icon(ActionIcons.searchIcon, stringResource(R.string.activity_search))
        }
    }
}

/** The second top-bar action (kind 4): asks to clear, by setting [asking]. */
class DecisionCallback(private val asking: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        asking.value = true
    }
}

/** Icons of the top-bar actions; their art is not in the source (the plain placeholder shape). */
internal object ActionIcons {
    val closeIcon by lazy { PlaceholderIcon.build("Rounded.Close") }
    val searchIcon by lazy { PlaceholderIcon.build("Rounded.Search") }
    val clearIcon by lazy { PlaceholderIcon.build("Rounded.DeleteSweep") }
}
