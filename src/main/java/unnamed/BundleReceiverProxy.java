/*
 * Sends a Bundle across a Binder connection: receiveBundle writes it into a fresh data parcel from
 * the base proxy and sends it as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BaseBinderProxy implements BundleReceiver
{
    public BundleReceiverProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 2);
    }

    @Override
    public final void receiveBundle(final Bundle bundle) {
        final Parcel parcel = this.obtainData();
        ParcelWriter.writeParcelable(parcel, bundle);
        this.sendTransaction(parcel, 1);
    }
}
