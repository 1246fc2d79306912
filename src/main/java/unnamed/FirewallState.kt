package unnamed

/** Where the firewall service is: its ordinal order is read by the screens. */
enum class FirewallState { STOPPED, STARTING, RUNNING }
