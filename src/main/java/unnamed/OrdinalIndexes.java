package unnamed;

/** The switch maps Kotlin writes for UiComponents' `when` over a NetworkType and a Decision. */
final class OrdinalIndexes {
    static final int[] networkIndex = new int[NetworkType.values().length];
    static final int[] decisionIndex = new int[Decision.values().length];

    static {
        networkIndex[NetworkType.WIFI.ordinal()] = 1;
        networkIndex[NetworkType.MOBILE.ordinal()] = 2;
        decisionIndex[Decision.ALLOW.ordinal()] = 1;
        decisionIndex[Decision.DENY.ordinal()] = 2;
        decisionIndex[Decision.CUSTOM.ordinal()] = 3;
    }
}
