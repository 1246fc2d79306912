/*
 * Bridges the platform's window-insets animation callbacks to an InsetsHost, keeping one
 * InsetsAnimationData per platform animation in animationMap. getAnimationState creates each entry
 * lazily, so whichever of onPrepare, onStart or onProgress runs first creates it. onProgress
 * refills one reused buffer with the current states and hands the host a read-only view of it.
 * onEnd gives the state to the host and then drops it from the map.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Read-only view over animationBuffer that is handed to the host. Both fields stay null until
     * the first onProgress, after which the same two objects are reused, so the host sees the
     * view's contents change between calls.
     */
    public List currentAnimations;
    public ArrayList animationBuffer;
    /**
     * Holds one state per running platform animation. Entries are created by getAnimationState and
     * removed in onEnd, and the platform animation object is the key.
     */
    public final HashMap animationMap = new HashMap();
    public final InsetsHost host;

    public InsetsAnimationCallback(InsetsHost insetsHost) {
        // The host's dispatch mode is passed to the platform callback, which uses it to decide
        // whether dispatch continues into child views.
        super(insetsHost.dispatchMode);
        this.host = insetsHost;
    }

    public final InsetsAnimationData getAnimationState(WindowInsetsAnimation windowInsetsAnimation) {
        InsetsAnimationData insetsAnimationData = (InsetsAnimationData) this.animationMap.get(windowInsetsAnimation);
        if (insetsAnimationData != null) {
            return insetsAnimationData;
        }
        // New entries start with 0, null and 0L. On API 30 and above, a controller that wraps the
        // platform animation is attached so that onProgress can push fractions into it.
        InsetsAnimationData insetsAnimationData2 = new InsetsAnimationData(0, null, 0L);
        if (Build.VERSION.SDK_INT >= 30) {
            insetsAnimationData2.controller = new NativeAnimationController(windowInsetsAnimation);
        }
        this.animationMap.put(windowInsetsAnimation, insetsAnimationData2);
        return insetsAnimationData2;
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.host.onAnimationEnd(getAnimationState(windowInsetsAnimation));
        // The entry is removed only after the host call, so the host still receives the same state
        // object it saw during progress.
        this.animationMap.remove(windowInsetsAnimation);
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        getAnimationState(windowInsetsAnimation);
        this.host.onAnimationPrepare();
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        if (this.animationBuffer == null) {
            this.animationBuffer = new ArrayList(list.size());
            this.currentAnimations = Collections.unmodifiableList(this.animationBuffer);
        } else {
            this.animationBuffer.clear();
        }
        // Walks the platform list from last to first, so a list [a, b] becomes the buffer [b, a].
        // Each controller's fraction is set before the host sees the list.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            InsetsAnimationData animationState = getAnimationState(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            animationState.controller.setFraction(fraction);
            this.animationBuffer.add(animationState);
        }
        // The platform insets are wrapped for the host, and the host's result is converted back
        // into platform insets.
        return this.host.dispatchInsets(InsetsCompat.wrap(null, windowInsets), this.currentAnimations).toWindowInsets();
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationData animationState = getAnimationState(windowInsetsAnimation);
        BoundsCompat boundsCompat = this.host.dispatchStart(animationState, new BoundsCompat(bounds));
        boundsCompat.getClass();
        BoundsHelper.init();
        // The host may return different bounds; its lower and upper insets are converted back into
        // platform form to build the Bounds the platform applies.
        return BoundsHelper.create(((InsetsValue) boundsCompat.lower).toPlatform(), ((InsetsValue) boundsCompat.upper).toPlatform());
    }
}
