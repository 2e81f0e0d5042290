/*
 * Checks that a dismissed push notification's broadcast reaches NotificationDismissedReceiver and
 * is reported through the push reporter taken from the global component. setUp routes every
 * EventReporter event into two synchronized lists and installs a proxy component that hands out
 * the WebAmEventReporter only for getPushReporter. Tests build the delete intent, deliver it and
 * wait for the receiver's executor, then inspect the recorded event names and parameters.
 */
package com.yandex.passport.internal.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.CommonParams;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotificationDismissedReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the reporter callback runs on the receiver's worker thread while the
     * test thread reads these lists.
     */
    private final List<String> names = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> params = Collections.synchronizedList(new ArrayList<>());
    private final Uid uid = new Uid(Environment.PRODUCTION, 42L);

    @Before
    public void setUp() {
        // Borrows the flag repository AccountsSaverTest builds, so reporting features read the
        // same flags as elsewhere.
        FlagRepository flags = new AccountsSaverTest().flags();
        // The sink adds the parameter map before the name, so params.get(0) always belongs to the
        // first recorded event.
        EventReporter events = new EventReporter((event, map) -> {
            params.add(map);
            names.add(event);
        }, new CommonParams(new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0),
                new ExcluderHolder(new RestrictionContext("client"))), new ContextUtils(context, new LocaleHelper(new AuthProperties.Builder().build()))), new ReportingFeature(flags));
        WebAmEventReporter pushReporter = new WebAmEventReporter(events, new ReportingFeature(flags));
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> method.getName().equals("getPushReporter") ? pushReporter : null);
        PassportDi.latch.countDown();
    }

    /** As PushNotifier builds the notification's delete intent. */
    private Intent dismissIntent() {
        // Action and extra keys must match what the receiver reads; the uid travels as a bundle
        // rather than a number.
        return new Intent(context, NotificationDismissedReceiver.class).setAction("com.yandex.passport.NOTIFICATION_DISMISS")
                .putExtra("app_id", "com.example.host").putExtra("device_id", "device-1")
                .putExtra("notification_message", "Sign-in request").putExtra("uid", uid.toBundle());
    }

    /** Delivers the broadcast and waits until the receiver's worker thread is done with it. */
    private void deliver(Intent intent) throws InterruptedException {
        context.sendBroadcast(intent);
        // Idling the main looper runs the receiver's onReceive, which hands its work to the
        // executor.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch drained = new CountDownLatch(1);
        // A countdown queued on the same executor after the receiver's task; once it runs, earlier
        // work submitted in order has been picked up.
        NotificationDismissedReceiver.executor.execute(drained::countDown);
        // Bounded at 10 seconds; a stuck executor fails the assertion instead of hanging the test.
        assertTrue(drained.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void dismissingTheNotificationReportsItThroughThePushReporter() throws Exception {
        deliver(dismissIntent());

        // Exactly one event, so the dismissal is reported once and nothing else is reported
        // alongside it.
        assertEquals(Collections.singletonList("push_subscription.notification_dismiss"), names);
        assertEquals("device-1", params.get(0).get("device_id"));
        assertEquals("com.example.host", params.get(0).get("app_id"));
        // The uid bundle is reported as its numeric value alone, "42", with no environment.
        assertEquals("42", params.get(0).get("uid"));
    }

    @Test
    public void anIntentWithoutItsDeviceIdReportsNothing() throws Exception {
        Intent intent = dismissIntent();
        // Without device_id the whole report is dropped, not just that one parameter.
        intent.removeExtra("device_id");
        deliver(intent);

        assertEquals(Collections.emptyList(), names);
    }
}
