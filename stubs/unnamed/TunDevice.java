// Stand-in: the tun device. Robolectric has no tunnel, so this is what the VPN's
// establish() hands over: a descriptor (of a scratch file, used only as the device's identity)
// whose packets stay in memory. The engine's side is poll/read/write with a tun device's answers
// (read gives one packet, or EAGAIN when none waits); the apps' side is send/receive. What routes
// VpnService.Builder.establish() and android.system.Os poll/read/write on the descriptor here is
// Robolectric shadows, kept among the tests (src/test/java/unnamed/TunShadows.java): shadows exist
// only inside Robolectric's sandbox, and the program calls nothing here itself.
package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TunDevice {
    private static final Map<FileDescriptor, TunDevice> DEVICES = Collections.synchronizedMap(new WeakHashMap<>());
    private static volatile TunDevice latest;

    private final LinkedBlockingDeque<byte[]> toEngine = new LinkedBlockingDeque<>();
    private final LinkedBlockingQueue<byte[]> fromEngine = new LinkedBlockingQueue<>();

    private TunDevice() {
    }

    /** A new device and the descriptor that stands for it. */
    public static ParcelFileDescriptor establish() throws IOException {
        File file = File.createTempFile("tun", null);
        file.deleteOnExit();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
        TunDevice device = new TunDevice();
        DEVICES.put(descriptor.getFileDescriptor(), device);
        latest = device;
        return descriptor;
    }

    /** The device behind a descriptor, or null when it is not a tun descriptor. */
    public static TunDevice of(FileDescriptor descriptor) {
        return DEVICES.get(descriptor);
    }

    /** The device established last. */
    public static TunDevice latest() {
        return latest;
    }

    // The engine's side.

    /** Waits up to timeoutMillis for a packet to read (the engine's one reader thread); true when one waits. */
    public boolean awaitReadable(int timeoutMillis) throws InterruptedException {
        byte[] packet = toEngine.pollFirst(Math.max(timeoutMillis, 0), TimeUnit.MILLISECONDS);
        if (packet == null) {
            return false;
        }
        toEngine.addFirst(packet);
        return true;
    }

    public int read(byte[] buffer, int offset, int count) throws ErrnoException {
        byte[] packet = toEngine.pollFirst();
        if (packet == null) {
            throw new ErrnoException("read", OsConstants.EAGAIN);
        }
        int length = Math.min(packet.length, count);
        System.arraycopy(packet, 0, buffer, offset, length);
        return length;
    }

    public int write(byte[] buffer, int offset, int count) {
        fromEngine.add(Arrays.copyOfRange(buffer, offset, offset + count));
        return count;
    }

    // The apps' side.

    /** An app sends a packet into the tunnel. */
    public void send(byte[] packet) {
        toEngine.addLast(packet);
    }

    /** The next packet the engine wrote towards the apps, or null after timeoutMillis. */
    public byte[] receive(long timeoutMillis) throws InterruptedException {
        return fromEngine.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
