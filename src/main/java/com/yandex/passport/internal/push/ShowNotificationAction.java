/*
 * Function with no arguments that shows a notification for the activity's push payload through the
 * activity's notifier, then returns Unit. The activity's click listener runs it on a new thread.
 */
package com.yandex.passport.internal.push;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowNotificationAction extends Lambda implements Function0 {
    public final NotificationsBuilderActivity activity;

    public ShowNotificationAction(NotificationsBuilderActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NotificationsBuilderActivity activity = this.activity;
        PushNotifier notificationHelper = activity.notificationHelper;
        notificationHelper.showNotification(NotificationsBuilderActivity._access$getPushPayload(activity));
        return Unit.INSTANCE;
    }
}
