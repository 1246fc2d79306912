/*
 * Joins iterator items into a StringBuilder using a stored separator. As a RemoteCall, it also
 * sends that same string in a Binder transaction, and a ResultCallback wrapping the
 * TaskCompletionSource receives the reply.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class Joiner implements RemoteCall {
    public String separator;

    public Joiner(String str) {
        separator = str;
    }

    public void joinTo(StringBuilder sb, Iterator it) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                // A null item throws NullPointerException partway through, leaving the earlier
                // items already appended.
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) separator);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder appends never throw IOException, so this branch is treated as
            // unreachable.
            throw new AssertionError(e);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        ClientApi clientApi = (ClientImpl) obj;
        int i = ApiVersions.version;
        ResultCallback resultCallback = new ResultCallback(taskCompletionSource);
        RemoteService remoteService = (ServiceProxy) clientApi.getService();
        String str = this.separator;
        Parcel parcelObtainParcel = remoteService.obtainParcel();
        // The parcel carries, in this order, the callback binder, the separator, an empty string
        // and a null string, and is sent with transaction code 11. The remote side must read the
        // fields in the same order.
        BinderWriter.writeBinder(parcelObtainParcel, resultCallback);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString("");
        parcelObtainParcel.writeString(null);
        remoteService.transact(parcelObtainParcel, 11);
    }

    public Joiner() {}
}
