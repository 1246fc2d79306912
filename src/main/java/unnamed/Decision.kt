package unnamed

/** An app's rule on one network type: allow it, block it, or go by its own filters. */
enum class Decision { ALLOW, DENY, CUSTOM }
