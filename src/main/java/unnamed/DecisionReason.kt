package unnamed

/**
 * Why a connection got its verdict. The ordinal is stored in the access log's `reason` column and
 * `UiComponents.reasonLabel` labels the constants in this order.
 */
enum class DecisionReason {
    PRE_FILTER, APP_RULE, CUSTOM_FILTER, POST_FILTER, CUSTOM_DEFAULT, NO_RULE, DNS, LEGACY_UDP, BOOSTER, SHIELD_FILTER
}
