/*
 * Each case gives its two bound arguments fixed roles. Kind 1 installs a value provider into a
 * deferred provider exactly once. Kind 4 finishes handling a notification-dismissed broadcast by
 * reporting the dismissal for the account named in the intent. Kinds without a case, such as 2 and
 * 3, fall through the switch and do nothing.
 */
package app.runnables;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import checks.NullChecks;

import com.google.firebase.inject.Provider;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.push.NotificationDismissedReceiver;
import com.yandex.passport.internal.report.PushSubscriptionReportState;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;

import logging.DebugLogger;

import deferred.DeferredProvider;

import java.util.Collections;

/**
 * Runs one of several actions picked by kind, with two bound arguments whose types depend on the
 * case. The account screens' kinds stand in InteractionRunnable (3) and AccountInteractionRunnable (2, GIMAP login).
 */
public final class BoundRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EmptyCallback) this.first).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                DeferredProvider deferredProvider = (DeferredProvider) this.first;
                Provider valueProvider = (Provider) this.second;
                // Only a provider still holding the EMPTY placeholder may be filled, so a second
                // call throws before any state changes.
                if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                AvailabilityHandler handler;
                // The handler is detached and the delegate is set under the provider's lock, so
                // code that synchronizes on the provider sees both changes together or neither.
                synchronized (deferredProvider) {
                    handler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = valueProvider;
                }
                handler.getClass();
                return;
            case 4:
                Intent intent = (Intent) this.first;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.second;
                int i = NotificationDismissedReceiver.index;
                // The inner try catches every failure of reading and reporting, including the null
                // checks below and a uid extra that is not a Bundle. It logs the failure only when
                // debug logging is on, so a malformed intent is otherwise dropped without trace.
                try {
                    try {
                        String stringExtra = intent.getStringExtra("notification_message");
                        Uid.Factory factory = Uid.Companion;
                        Parcelable parcelableExtra = intent.getParcelableExtra("uid");
                        // A missing uid extra throws here. app_id and device_id are checked later,
                        // after the reporter is fetched, while a missing notification_message
                        // passes through as null.
                        NullChecks.checkNotNull(parcelableExtra);
                        Bundle bundle = (Bundle) parcelableExtra;
                        factory.getClass();
                        Uid uid = Uid.Factory.fromBundle(bundle);
                        String stringExtra2 = intent.getStringExtra("app_id");
                        String stringExtra3 = intent.getStringExtra("device_id");
                        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
                        NullChecks.checkExpression("getPassportProcessGlobalComponent()", component);
                        WebAmEventReporter pushReporter = component.getPushReporter();
                        NullChecks.checkNotNull(stringExtra3);
                        NullChecks.checkNotNull(stringExtra2);
                        pushReporter.getClass();
                        pushReporter.reportWebAmEvent(PushSubscriptionReportState.NotificationDismissReportState.INSTANCE, uid, stringExtra3, stringExtra2, stringExtra);
                    } catch (Throwable throwable) {
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.log("", throwable);
                        }
                    }
                } finally {
                    // The outer finally ends the asynchronous broadcast on every path. Without it
                    // the pending broadcast would never be marked finished.
                    pendingResult.finish();
                }
                return;
        }
    }
}
