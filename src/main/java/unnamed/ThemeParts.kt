package unnamed

/** The app's light/dark/system choice; the ordinal is what settings store. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }

/**
 * The app's own colour roles beside the Material scheme: content and container colours of the rule
 * chips (allow, block, ask, custom), then the settings card's background and the icon tint.
 */
class ColorPalette(
    @JvmField val allowContent: Long, @JvmField val allowContainer: Long,
    @JvmField val blockContent: Long, @JvmField val blockContainer: Long,
    @JvmField val askContent: Long, @JvmField val askContainer: Long,
    @JvmField val customContent: Long, @JvmField val customContainer: Long,
    @JvmField val cardBackground: Long, @JvmField val iconTint: Long,
)

/** Default of ThemeKt.colorsLocal: the light palette. */
class IntLocalDefault(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ThemeKt.lightColors
}

/** Default of ThemeKt.darkThemeLocal: not dark. */
class ThemeLocalDefault(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = false
}
