package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** How a rule chip looks: its content and container colours (packed), icon and label. */
class RuleStyle(
    @JvmField val contentColor: Long,
    @JvmField val containerColor: Long,
    @JvmField val icon: ImageVector,
    @JvmField val label: String,
)
