package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.ContinuationInterceptor;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the main looper's queue out at the end of a test (delayed work too), so that no Compose work
 * is left in it. Robolectric drops the main looper's queue before the next test, while Compose's
 * main-thread dispatcher (AndroidUiDispatcher.Main, which also carries the GlobalSnapshotManager's
 * apply loop) lives for the whole JVM: a dispatch or frame it has posted and not yet run stays marked
 * as posted, nothing posts it again, and effects, coroutines and recomposition on the main thread
 * never run in any later test. Any test may leave such work, Compose screen or not: every write to
 * snapshot state (the settings, for one) posts the apply loop once a composition has started.
 * Work a background thread hands to that dispatcher after the drain (a flow a screen of an earlier
 * test still collects) is lost the same way, so each test also starts by posting a frame of the
 * dispatcher's own callback: it runs what is queued, the frame waiters too, and clears the marks.
 */
public final class MainLooperDrain extends ExternalResource {
    /** More rounds than a screen's pending frames and animations take; a looper still busy after them is a fault. */
    private static final int ROUNDS = 100;

    @Override
    protected void before() throws Exception {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Handler handler = (Handler) field("handler").get(dispatcher);
        Choreographer.FrameCallback callback = (Choreographer.FrameCallback) field("dispatchCallback").get(dispatcher);
        handler.post(() -> callback.doFrame(TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis())));
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Override
    protected void after() {
        ShadowLooper looper = ShadowLooper.shadowMainLooper();
        for (int i = 0; i < ROUNDS; i++) {
            looper.idle();
            if (looper.getNextScheduledTaskTime().equals(Duration.ZERO)) {
                return;
            }
            looper.runToEndOfTasks();
        }
        throw new AssertionError("the main looper still has work after " + ROUNDS + " rounds");
    }
}
