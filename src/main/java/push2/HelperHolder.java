/*
 * Wraps a single NotificationHelper in a final field, set once in the constructor, so it can be
 * passed around as one value.
 */
package push2;

import push.NotificationHelper;

import runtime.Intrinsics;

public final class HelperHolder {

    public final NotificationHelper helper;

    public HelperHolder(NotificationHelper notificationHelper) {
        Intrinsics.f("helper", notificationHelper);
        this.helper = notificationHelper;
    }
}
