/*
 * Message type holding a SettingsPayload, whose shared default instance is registered with
 * MessageBase once, at class initialization; dispatchMethod serves index-based requests from the
 * base class.
 */
package unnamed;

public final class SettingsMessage extends MessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField;
    private SettingsPayload settings;

    static {
        MessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    // Returns the runtime object requested by the method index.
    @Override
    public final Object dispatchMethod(int method) {
        // With step = method - 1, method 1 returns byte 1, 3 a y14 over the default instance, 4 a
        // new instance, 5 a builder and 6 the default; any other value throws
        // NullPointerException.
        int step = method - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            throw null;
                        }
                        return SettingsMessage.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(SettingsMessage.DEFAULT_INSTANCE);
                }
                return new SettingsMessage();
            }
            Object[] objects = {"", ""};
            SettingsMessage instance = SettingsMessage.DEFAULT_INSTANCE;
            return new y14(instance, "", objects);
        }
        return (byte) 1;
    }
}
