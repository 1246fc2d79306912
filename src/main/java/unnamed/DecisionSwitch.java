package unnamed;

/** The switch map that javac writes for LambdaHolder's switch on a Decision. */
final class DecisionSwitch {
    static final int[] $SwitchMap$unnamed$Decision = new int[Decision.values().length];

    static {
        $SwitchMap$unnamed$Decision[Decision.ALLOW.ordinal()] = 1;
        $SwitchMap$unnamed$Decision[Decision.DENY.ordinal()] = 2;
        $SwitchMap$unnamed$Decision[Decision.CUSTOM.ordinal()] = 3;
    }
}
