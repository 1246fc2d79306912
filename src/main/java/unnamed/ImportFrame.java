package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The suspended state of {@link BaseComposeActivity#importConfig}: its label (the high bit marks a
 * resumed frame), the result it was resumed with and the context saved before the switch to the
 * repository's thread. Resuming runs importConfig again with this frame.
 */
public final class ImportFrame extends ContinuationImpl {
    public final BaseComposeActivity activity;
    public int label;
    public Object result;
    public Context context;
    private final Uri uri;
    private final boolean replace;

    public ImportFrame(BaseComposeActivity activity, Uri uri, boolean replace, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.uri = uri;
        this.replace = replace;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BaseComposeActivity.importConfig(activity, uri, replace, this);
    }
}
