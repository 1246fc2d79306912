/*
 * Runnable that defers one of three screen-tracking jobs, chosen by kind. Kind 0 updates the
 * current screen name and info on a ScreenSession. Kind 1 forwards its fields to
 * PropertyRecorder.record, and kind 2 or any other value strips screen keys from a bundle and logs
 * a screen view. The fields are shared by all kinds, so what each one holds depends on kind and on
 * which constructor filled it.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object bundleOrName;
    public final Object tag;
    public final Object previous;
    public final long timestamp;
    public final Object target;

    /**
     * Fields are filled by position: oldName goes to bundleOrName, newName to tag, image to
     * previous and width to timestamp, while version becomes kind.
     */
    public DeferredTask(Object target, String oldName, String newName, Object image, long width, int version) {
        this.kind = version;
        this.bundleOrName = oldName;
        this.tag = newName;
        this.previous = image;
        this.timestamp = width;
        this.target = target;
    }

    public DeferredTask(ScreenTracker service, Bundle bundle, ScreenInfo previous, ScreenInfo current, long ts) {
        this.kind = 2;
        this.bundleOrName = bundle;
        this.tag = previous;
        this.previous = current;
        this.timestamp = ts;
        // A null service throws NullPointerException here, before target is assigned.
        Objects.requireNonNull(service);
        this.target = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String name = (String) this.tag;
                ScreenNameUpdater helper = (ScreenNameUpdater) this.target;
                String oldName = (String) this.bundleOrName;
                // With no oldName, the new name is adopted and the info cleared only when no name
                // is set yet or the same name is already current; a different current name is left
                // in place.
                if (oldName == null) {
                    ScreenSession service = helper.session;
                    service.worker().checkOnWorker();
                    String current = service.currentName;
                    if (current == null || current.equals(name)) {
                        service.currentName = name;
                        service.currentInfo = null;
                    }
                } else {
                    String previous = (String) this.previous;
                    // ScreenInfo is built from timestamp, the previous field and oldName, in that
                    // order.
                    ScreenInfo info = new ScreenInfo(this.timestamp, previous, oldName);
                    ScreenSession service = helper.session;
                    service.worker().checkOnWorker();
                    String current = service.currentName;
                    if (current != null) {
                        current.equals(name);
                    }
                    // When oldName is present, name and info are replaced no matter what the
                    // current name was.
                    service.currentName = name;
                    service.currentInfo = info;
                }
                break;
            }
            case 1: {
                PropertyRecorder service = (PropertyRecorder) this.target;
                String prev = (String) this.bundleOrName;
                String name2 = (String) this.tag;
                Object holder = this.previous;
                // The argument order differs from the field order: timestamp first, then previous,
                // bundleOrName and tag.
                service.record(this.timestamp, holder, prev, name2);
                break;
            }
            default: {
                Bundle bundle = (Bundle) this.bundleOrName;
                // The keys are removed from the stored Bundle object itself, so the caller's
                // bundle loses them before the event bundle is built.
                bundle.remove("screen_name");
                bundle.remove("screen_class");

                ScreenTracker service = (ScreenTracker) this.target;
                EventUtils analytics = ((AnalyticsHost) service.host).utils;
                AnalyticsHost.ensureInitialized(analytics);
                Bundle eventBundle = analytics.buildEventBundle("screen_view", bundle, null, false);

                // With the ScreenTracker constructor, tag holds the previous ScreenInfo and the
                // previous field holds the current one, so they arrive here in
                // previous-then-current order.
                service.logScreenView((ScreenInfo) this.tag, (ScreenInfo) this.previous, this.timestamp, true, eventBundle);
                break;
            }
        }
    }
}
