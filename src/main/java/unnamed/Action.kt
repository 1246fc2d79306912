package unnamed

/** What the policy does with one connection. */
enum class Action { ALLOW, DENY, ASK }
