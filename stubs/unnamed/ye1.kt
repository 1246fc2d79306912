// Adapter: the library's inline Updater.set as R8 outlined it under this holder name
// (the same step FirewallHelpers.updateIfChanged keeps for the other lowered layouts).
package unnamed

import androidx.compose.runtime.Composer

object ye1 {
    @JvmStatic
    fun O(composer: Composer, setter: Function2<Any?, Any?, Unit>, value: Any?) = FirewallHelpers.updateIfChanged(composer, setter, value)
}
