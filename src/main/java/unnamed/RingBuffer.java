package unnamed;

/**
 * Server-to-app bytes of one TCP connection, from the oldest unacknowledged byte (head) on; its
 * size caps what is in flight towards the app.
 */
public final class RingBuffer {
    public final byte[] data = new byte[262144];
    public int head;
    public int count;
}
