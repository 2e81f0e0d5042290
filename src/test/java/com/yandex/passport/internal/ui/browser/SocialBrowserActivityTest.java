/*
 * Runs the social browser activity under Robolectric, with the process-wide component replaced by
 * a dynamic proxy that answers only the browser reporter. Each test opens the activity from an
 * intent built by BrowserUtils and checks that it launched a VIEW intent for the auth page. It
 * then either delivers the return URL as a new intent, or pauses and resumes without one. The
 * finish state, the result code, the result data and the recorded event names decide the outcome.
 */
package com.yandex.passport.internal.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SocialBrowserActivityTest {
    /**
     * Event names in the order they were tracked, filled by the tracker override in setUp. JUnit
     * builds a new test instance for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        SocialBrowserReporter reporter = new SocialBrowserReporter(new AnalyticsTracker(null) {
            @Override
            public void trackEvent(Object event, Map<String, String> params) {
                events.add(event.toString());
            }
        });
        // Any other method of the component returns null through this proxy; one with a primitive
        // return type would fail instead.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PassportProcessGlobalComponent.class},
                (proxy, method, args) -> method.getName().equals("getSocialBrowserReporter") ? reporter : null);
        PassportDi.latch.countDown();
    }

    /**
     * Builds the intent from a plain activity, then creates, starts and resumes
     * SocialBrowserActivity. The first activity it starts must be a VIEW of the auth URL, which
     * shows that the browser was opened.
     */
    private ActivityController<SocialBrowserActivity> open() {
        Intent intent = BrowserUtils.createBrowserIntent(Robolectric.setupActivity(Activity.class),
                Uri.parse("https://login.example/auth"), null, true);
        ActivityController<SocialBrowserActivity> controller = Robolectric.buildActivity(SocialBrowserActivity.class, intent).setup();
        Intent view = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://login.example/auth", view.getDataString());
        return controller;
    }

    @Test
    public void theReturnUrlFromTheBrowserIsTheResult() {
        ActivityController<SocialBrowserActivity> controller = open();
        // Built from BrowserUtils.getReturnUrl for this activity plus code=42, so it is the URL
        // the activity takes as its result.
        Uri returnUrl = BrowserUtils.getReturnUrl(controller.get()).buildUpon().appendQueryParameter("code", "42").build();
        // Pausing first matches leaving for the browser; the URL then arrives through newIntent,
        // as a redirect from the browser would.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, returnUrl));

        SocialBrowserActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(returnUrl, shadowOf(activity).getResultIntent().getData());
        assertTrue(events.contains("social_browser.new_intent_success"));
    }

    @Test
    public void comingBackWithoutTheUrlCancels() {
        ActivityController<SocialBrowserActivity> controller = open();
        // Resuming with no new intent means the user came back without the return URL.
        controller.pause().resume();
        // Advancing the main looper by 150 ms of virtual time lets work posted with a short delay
        // on resume run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        SocialBrowserActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(events.contains("social_browser.canceled"));
    }
}
