/*
 * Message type whose shared default instance is registered with MessageBase once, when the class
 * is initialized; its integer fields start at zero and its string fields at empty. dispatchMethod
 * answers index-based requests with a new or default instance, a builder over the default, a y14
 * built from the default and an array of entries, or a byte.
 */
package unnamed;

public final class RuleMessage extends MessageBase {
    private static final RuleMessage DEFAULT_INSTANCE = new RuleMessage();
    private int bitField0;
    private int priority_;
    private int weight_;
    private int mode_;
    private int limit_;
    private int offset;
    private int flags_;
    private String title_ = "";
    private String label_ = "";

    static {
        MessageBase.registerDefaultInstance(RuleMessage.class, DEFAULT_INSTANCE);
    }

    // Returns the runtime object requested by the method index.
    @Override
    public final Object dispatchMethod(int method) {
        // With step = method - 1, method 1 returns byte 1, 3 returns the y14, 4 a new instance, 5
        // a builder and 6 the default; 2 and any other value reach throw null, which raises
        // NullPointerException.
        int step = method - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            throw null;
                        }
                        return RuleMessage.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(RuleMessage.DEFAULT_INSTANCE);
                }
                return new RuleMessage();
            }
            // The four RuleEnumVerifiers entries sit at fixed positions among the string entries,
            // so adding or moving an entry changes what y14 receives.
            Object[] objects = {
                    "",
                    "",
                    RuleEnumVerifiers.FIRST,
                    "",
                    "",
                    "",
                    "",
                    RuleEnumVerifiers.SECOND,
                    "",
                    "",
                    RuleEnumVerifiers.THIRD,
                    "",
                    RuleEnumVerifiers.FOURTH
            };
            RuleMessage instance = RuleMessage.DEFAULT_INSTANCE;
            return new y14(instance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
