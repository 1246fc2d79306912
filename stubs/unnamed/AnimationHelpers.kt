// Adapter: animateColorAsState(target, spec, label) on the packed long the Java
// code holds; the state reads back as a packed long.
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

object AnimationHelpers {
    @JvmStatic
    @Composable
    fun animateColor(target: Long, animationSpec: AnimationSpec<Color>? = null, label: String = "ColorAnimation"): State<Long> {
        val color = animateColorAsState(color(target), animationSpec ?: spring(), label)
        return remember(color) { derivedStateOf { color.value.value.toLong() } }
    }
}
