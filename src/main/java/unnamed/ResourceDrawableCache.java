/*
 * Process-wide singleton that loads drawables by resource id for an activity. It first consults a
 * per-activity cache of weakly held constant states, keyed by the resource's asset cookie and
 * data. On first use it loads a test vector resource and throws if the result is not a vector
 * type. Its methods lock the instance, and the call from loadDrawable back into getDrawable
 * re-enters that lock, which works because Java monitors are reentrant.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import app.modern.firewall.MainActivity;
import app.modern.firewall.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class ResourceDrawableCache {
    public static ResourceDrawableCache instance;
    /**
     * Weak keys let an activity's entry disappear once the activity is no longer strongly
     * reachable.
     */
    public final WeakHashMap drawableCache = new WeakHashMap(0);
    /**
     * One scratch TypedValue is reused for every lookup and is touched only while the instance
     * lock is held.
     */
    public TypedValue tempValue;
    public boolean vectorCheckDone;

    static {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        new LinkedHashMap<>(0, 0.75F, true);
    }

    /**
     * Creates the single instance on first call; later calls return the same object.
     */
    public static synchronized ResourceDrawableCache getInstance() {
        ResourceDrawableCache resourceDrawableCache;
        synchronized (ResourceDrawableCache.class) {
            if (instance == null) {
                instance = new ResourceDrawableCache();
            }
            resourceDrawableCache = instance;
        }
        return resourceDrawableCache;
    }

    public final synchronized Drawable getCachedDrawable(MainActivity mainActivity, long key) {
        DrawableCacheEntry drawableCacheEntry = (DrawableCacheEntry) this.drawableCache.get(mainActivity);
        if (drawableCacheEntry == null) {
            return null;
        }
        Object cached;
        // A negative index means the key is absent, and a slot holding the lv2.c marker counts as
        // absent too.
        int index = p41.h(drawableCacheEntry.keys, drawableCacheEntry.size, key);
        if (index < 0) {
            cached = null;
        } else {
            cached = drawableCacheEntry.values[index];
            if (cached == lv2.c) {
                cached = null;
            }
        }
        Reference reference = (WeakReference) cached;
        if (reference != null) {
            Drawable.ConstantState constantState = (Drawable.ConstantState) reference.get();
            if (constantState != null) {
                // Each hit builds a new drawable from the shared constant state, using the
                // activity's resources.
                return constantState.newDrawable(mainActivity.getResources());
            }
            // The weakly held state was collected, so the stale key is removed and null is
            // returned.
            drawableCacheEntry.remove(key);
        }
        return null;
    }

    public final synchronized Drawable getDrawable(MainActivity mainActivity, int resId) {
        return loadDrawable(mainActivity, resId);
    }

    public final Drawable loadDrawable(MainActivity mainActivity, int resId) {
        Drawable drawable;
        synchronized (this) {
            if (!this.vectorCheckDone) {
                // The flag is set before the test load because that load re-enters this method and
                // the flag stops the recursion. It is cleared again when the check fails, so the
                // next call repeats the check.
                this.vectorCheckDone = true;
                Drawable testDrawable = getDrawable(mainActivity, R.drawable.abc_vector_test);
                if (testDrawable == null || (!(testDrawable instanceof ly2) && !"android.graphics.drawable.VectorDrawable".equals(testDrawable.getClass().getName()))) {
                    this.vectorCheckDone = false;
                    throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
                }
            }
            if (this.tempValue == null) {
                this.tempValue = new TypedValue();
            }
            TypedValue typedValue = this.tempValue;
            mainActivity.getResources().getValue(resId, typedValue, true);
            // The key packs the asset cookie into the high 32 bits and the data into the low 32:
            // cookie 2 and data 16 give (2 << 32) | 16 = 8589934608.
            long key = (((long) typedValue.assetCookie) << 32) | ((long) typedValue.data);
            Drawable cachedDrawable = getCachedDrawable(mainActivity, key);
            if (cachedDrawable == null) {
                cachedDrawable = null;
            }
            // On a cache miss the activity loads the drawable by resource id.
            drawable = cachedDrawable == null ? mainActivity.getDrawable(resId) : cachedDrawable;
            if (drawable != null) {
                synchronized (this) {
                }
            }
            if (drawable != null) {
                int[] emptyState = mh0.a;
                String name = drawable.getClass().getName();
                // Only this drawable class, and only on API levels below 31, gets the state
                // refresh.
                if (Build.VERSION.SDK_INT < 31 && "android.graphics.drawable.ColorStateListDrawable".equals(name)) {
                    // toggle the state so the drawable refreshes its current color
                    int[] state = drawable.getState();
                    // A drawable with a non-empty state is set briefly to mh0.a and one with an
                    // empty state to mh0.b, after which the saved state is restored.
                    if (state != null && state.length != 0) {
                        drawable.setState(mh0.a);
                    } else {
                        drawable.setState(mh0.b);
                    }
                    drawable.setState(state);
                }
            }
        }
        return drawable;
    }
}
