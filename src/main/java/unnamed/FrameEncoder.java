/*
 * Encodes one stack frame as five named fields of an encoder context: pc, symbol, file, offset and
 * importance. The descriptors are created once in the static block and shared by every call. pc
 * and offset are written with addLong, importance with addInt, and symbol and file with the
 * generic add.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder implements ValueEncoder
{
    public static final FrameEncoder INSTANCE;
    public static final FieldDescriptor pcKey;
    public static final FieldDescriptor symbolKey;
    public static final FieldDescriptor fileKey;
    public static final FieldDescriptor offsetKey;
    public static final FieldDescriptor importanceKey;
    
    static {
        INSTANCE = new FrameEncoder();
        pcKey = FieldDescriptor.of("pc");
        symbolKey = FieldDescriptor.of("symbol");
        fileKey = FieldDescriptor.of("file");
        offsetKey = FieldDescriptor.of("offset");
        importanceKey = FieldDescriptor.of("importance");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final Frame frame = (Frame)o;
        final EncoderContext context = (EncoderContext)o2;
        // Any Frame that is not a FrameImpl fails this cast with ClassCastException.
        final FrameImpl impl = (FrameImpl)frame;
        final long pc = impl.pc;
        context.addLong(FrameEncoder.pcKey, pc);
        context.add(FrameEncoder.symbolKey, impl.symbol);
        context.add(FrameEncoder.fileKey, impl.file);
        context.addLong(FrameEncoder.offsetKey, impl.offset);
        context.addInt(FrameEncoder.importanceKey, impl.importance);
    }
}
