package unnamed;

public final class EmptyMessage extends MessageBase {
    private static final EmptyMessage DEFAULT_INSTANCE;

    @Override // unnamed.MessageBase
    public final Object dispatch(int methodId) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
            case 7:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0004\u0000", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        MessageBase.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }
}
