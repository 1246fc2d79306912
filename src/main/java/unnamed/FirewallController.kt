package unnamed

/** What the main screen's toggle calls; the main activity implements it. */
interface FirewallController {
    fun toggleFirewall()
}
