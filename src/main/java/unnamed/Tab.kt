package unnamed

/** The advanced screen's tabs, as the "tab" extra names them ("activity", "requests"). */
enum class Tab { ACTIVITY, REQUESTS }
