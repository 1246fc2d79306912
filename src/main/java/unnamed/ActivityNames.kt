package unnamed

/** The base activity under the name its own file gives it (MainActivity2.kt). */
typealias MainActivity = BaseComposeActivity

/** The repository under the name the activities reach the app's services by. */
typealias AppServices = FirewallRepository
