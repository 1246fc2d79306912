package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.system.StructPollfd;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * Robolectric shadows that put the stand-in tun device (stubs/unnamed/TunDevice) where the system
 * would be: VpnService.Builder.establish() hands over its descriptor, the Os calls the engine makes
 * on that descriptor (android.system.Os forwards them to libcore.io.Linux; Robolectric's own shadow
 * of it, for files, stays underneath) reach it, and the
 * system's socket table answers the owner of every connection with the uid a test chose. They are
 * registered for all tests in robolectric.properties.
 */
public final class TunShadows {
    private TunShadows() {
    }

    /**
     * The builder's settings go to the system, which Robolectric lacks (the real addAddress also
     * needs an Android-only InetAddress member): each returns the builder, establish gives the tun.
     */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        @RealObject
        private VpnService.Builder builder;

        @Implementation
        protected VpnService.Builder setSession(String session) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder setMtu(int mtu) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(InetAddress address) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder setMetered(boolean metered) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder setUnderlyingNetworks(Network[] networks) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addDisallowedApplication(String packageName) {
            return builder;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            return TunDevice.establish();
        }
    }

    @Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
    public static class ShadowLinux extends org.robolectric.shadows.ShadowLinux {
        @Implementation
        protected int poll(StructPollfd[] fds, int timeoutMs) throws ErrnoException {
            int ready = 0;
            for (StructPollfd pollfd : fds) {
                TunDevice device = TunDevice.of(pollfd.fd);
                try {
                    pollfd.revents = (short) (device != null && device.awaitReadable(timeoutMs) ? OsConstants.POLLIN : 0);
                } catch (InterruptedException e) {
                    throw new ErrnoException("poll", OsConstants.EINTR);
                }
                ready += pollfd.revents != 0 ? 1 : 0;
            }
            return ready;
        }

        @Implementation
        protected int readBytes(FileDescriptor fd, Object buffer, int offset, int count) throws ErrnoException {
            return device(fd).read((byte[]) buffer, offset, count);
        }

        @Implementation
        protected int writeBytes(FileDescriptor fd, Object buffer, int offset, int count) throws ErrnoException {
            return device(fd).write((byte[]) buffer, offset, count);
        }

        private static TunDevice device(FileDescriptor fd) throws ErrnoException {
            TunDevice device = TunDevice.of(fd);
            if (device == null) {
                throw new ErrnoException("tun", OsConstants.EBADF);
            }
            return device;
        }
    }

    @Implements(ConnectivityManager.class)
    public static class ShadowOwnerUid extends ShadowConnectivityManager {
        public static volatile int ownerUid = -1;

        @Implementation
        protected int getConnectionOwnerUid(int protocol, InetSocketAddress local, InetSocketAddress remote) {
            return ownerUid;
        }
    }
}
