/*
 * Encodes a client-info value as two named fields in an encoder context. The client type is always
 * written as ANDROID_FIREBASE, whatever the object holds, and the Android-specific part is taken
 * from the implementation's field.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueEncoder
{
    public static final ClientInfoEncoder INSTANCE;
    public static final FieldDescriptor clientTypeKey;
    public static final FieldDescriptor androidClientInfoKey;
    
    static {
        INSTANCE = new ClientInfoEncoder();
        clientTypeKey = FieldDescriptor.of("clientType");
        androidClientInfoKey = FieldDescriptor.of("androidClientInfo");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ClientInfo clientInfo = (ClientInfo)o;
        final EncoderContext context = (EncoderContext)o2;
        // Any ClientInfo that is not a ClientInfoImpl fails this cast with ClassCastException.
        final ClientInfoImpl impl = (ClientInfoImpl)clientInfo;
        final ClientType clientType = ClientType.ANDROID_FIREBASE;
        context.add(ClientInfoEncoder.clientTypeKey, clientType);
        context.add(ClientInfoEncoder.androidClientInfoKey, impl.androidClientInfo);
    }
}
