/*
 * Forwards one activity lifecycle event to the service held by the owner's holder, choosing the
 * callback by kind and passing the activity wrapped by ActivityInfos.wrap plus the inherited
 * timestamp. The service is read when execute runs, not at construction, so if it is still null
 * then Objects.requireNonNull throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public final class ActivityLifecycleTask extends ListenerTask {
    /**
     * Selects the callback: 0 started, 1 resumed, 2 paused, 3 stopped; any other value, negatives
     * included, is reported as destroyed.
     */
    public final int kind;
    public final Activity activity;
    public final ActivityOwner owner;

    public ActivityLifecycleTask(ActivityOwner owner, Activity activity, int kind) {
        // The owner's holder must be a ServiceHolder, or this cast throws ClassCastException
        // before the task exists.
        super((ServiceHolder) owner.holder,true);
        this.kind = kind;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                var listener = ((ServiceHolder) owner.holder).service;
                Objects.requireNonNull(listener).onActivityStartedByScionActivityInfo(ActivityInfos.wrap(activity),timestamp);
                return;
            }
            case 1: {
                var listener = ((ServiceHolder) owner.holder).service;
                Objects.requireNonNull(listener).onActivityResumedByScionActivityInfo(ActivityInfos.wrap(activity),timestamp);
                return;
            }
            case 2: {
                var listener = ((ServiceHolder) owner.holder).service;
                Objects.requireNonNull(listener).onActivityPausedByScionActivityInfo(ActivityInfos.wrap(activity),timestamp);
                return;
            }
            case 3: {
                var listener = ((ServiceHolder) owner.holder).service;
                Objects.requireNonNull(listener).onActivityStoppedByScionActivityInfo(ActivityInfos.wrap(activity),timestamp);
                return;
            }
            default: {
                var listener = ((ServiceHolder) owner.holder).service;
                Objects.requireNonNull(listener).onActivityDestroyedByScionActivityInfo(ActivityInfos.wrap(activity),timestamp);
                return;
            }
        }
    }
}
