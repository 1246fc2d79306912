package unnamed

/** The app the booster sheet is open for: its package (the rule key), its label and whose icon it shows. */
data class TargetApp(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val icon: String = packageName,
)
