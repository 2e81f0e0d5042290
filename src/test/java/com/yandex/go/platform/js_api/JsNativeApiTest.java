/*
 * Drives the JS bridge end to end under Robolectric. The page's calls enter through call(name, id,
 * paramsJson) and are routed to a handler by name. The handler's answer comes back as a
 * window.__pridetia.resolve script evaluated in the WebView. The fields wire the bridge to a
 * reporter that records events, a CheckoutApi with fixed answers, a preference-backed auth token,
 * campaign storage and AppCredentials for the front's URL, which the WebView loads before each
 * test. Replies settled by one idle of the main looper are checked right away; the others are
 * polled with awaitReply.
 */
package com.yandex.go.platform.js_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.api.MetricaReporter;
import app.jsbridge.JsAppLifecycle;

import com.yandex.go.platform.analytics.PlatformAnalytics;

import loading.DefaultWebPageLoadingListener;

@RunWith(RobolectricTestRunner.class)
public class JsNativeApiTest {
    /**
     * Each reported event as its name followed by its parameter map, in the order reported.
     */
    private final List<String> events = new ArrayList<>();

    private final MetricaReporter metrica = new MetricaReporter() {
        @Override
        public void logError(String str, Throwable th) {
        }

        @Override
        public void reportError(String tag, String message, Throwable th) {
        }

        @Override
        public void reportError(String str, Throwable th) {
        }

        // Only events are recorded and the error methods do nothing. The map's toString is
        // appended to the name, so for example page_shown with {page=front} becomes
        // page_shown{page=front}.
        @Override
        public void reportEvent(String name, Map<String, ? extends Object> map) {
            events.add(name + map);
        }
    };

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WebView webView = new WebView(activity);
    private final JsAppLifecycle lifecycle = new JsAppLifecycle(new DefaultWebPageLoadingListener());
    /**
     * A token kept in the activity's shared preferences under KEY_AUTH_TOKEN. Tests write it, and
     * the device info delegate built on it serves as the bridge's token provider.
     */
    private final prefs.StringPreference authToken = new prefs.StringPreference(
            new prefs.PreferenceStore(activity.getSharedPreferences("passport_creds", 0), ""), "KEY_AUTH_TOKEN");
    private final app.api.TokenProvider tokens = new deviceinfo.DeviceInfoDelegateImpl(authToken);

    private final List<String> phones = new ArrayList<>();

    /**
     * An account with fixed answers: getTimeMillis is 42, login returns a user, bindPhone records
     * each number it is given, and logout and updateSession return Unit.
     */
    private final app.api.CheckoutApi account = new app.api.CheckoutApi() {
        @Override
        public long getTimeMillis() {
            return 42;
        }

        // Seen from Java, each suspend member takes a Continuation and returns its result as an
        // Object. Returning a value, not the suspension marker, means the call finished without
        // suspending.
        @Override
        public Object autoLogin(kotlin.coroutines.Continuation continuation) {
            return null;
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public Object bindPhone(app.bridge.models.PhoneData phoneData, kotlin.coroutines.Continuation continuation) {
            // Recorded before answering, so the test can check that the number reached the
            // account.
            phones.add(phoneData.phone);
            return new uh.k_2.a_2(new IllegalStateException("User cancelled phone binding"));
        }

        @Override
        public String getVersion() {
            return "portal";
        }

        @Override
        public Object login(kotlin.coroutines.Continuation continuation) {
            // The uid the login test finds at the start of the payload and the isVerified flag at
            // its end come from this object.
            return new app.bridge.models.UserInfoData("42", "jdoe", "John Doe", "Doe", "jdoe@example.com", null, null, true);
        }

        @Override
        public Object logout(kotlin.coroutines.Continuation continuation) {
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public Object updateSession(kotlin.coroutines.Continuation continuation) {
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public Object getAppInfo() {
            return null;
        }

        @Override
        public boolean isDebugMode() {
            return false;
        }
    };

    /**
     * Reads preferences by file name from the activity, so a second repository over the same names
     * sees what the first one saved.
     */
    private final app.campaign.CampaignIdRepository campaigns = new app.campaign.CampaignIdRepository(
            name -> activity.getSharedPreferences(name, 0));

    /**
     * The bridge gets the same WebView the tests read scripts from. It gets the recording reporter
     * both directly and through PlatformAnalytics, and it gets the campaign repository above; the
     * other positions are null.
     */
    private final JsNativeApi api = new JsNativeApi(activity, kotlinx.coroutines.CoroutineScopeKt.MainScope(), null,
            null, account, null, null, null, null, lifecycle, webView, tokens, new PlatformAnalytics(metrica, null), null,
            new app.core.AppCredentials("https://front.example/", null), null, metrica, null, null, null, campaigns, null);

    {
        // The page the calls come from is the web front's.
        webView.loadUrl("https://front.example/menu");
    }

    @Test
    public void pageEventIsReportedAndItsPromiseResolved() {
        // Params arrive as a JSON array whose second item is itself a JSON string. That string
        // becomes the map that is reported, giving page_shown{page=front}.
        api.call("pridetia.app.reportGoalReached", "7", "[\"page_shown\",\"{\\\"page\\\":\\\"front\\\"}\"]");
        ShadowLooper.idleMainLooper();

        assertEquals("[page_shown{page=front}]", events.toString());
        assertEquals("window.__pridetia.resolve(\"pridetia.app.reportGoalReached\",\"7\",null,false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageReadinessReachesThoseWaitingForIt() {
        api.call("pridetia.app.webViewReady", "9", "[]");
        ShadowLooper.idleMainLooper();

        // The ready flow's replay cache holds a single true, so collectors that arrive after the
        // call still receive it.
        assertEquals(java.util.Collections.singletonList(true), lifecycle.getReadyFlow().getReplayCache());
        assertEquals("window.__pridetia.resolve(\"pridetia.app.webViewReady\",\"9\",null,false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    /**
     * Handlers on the IO dispatcher post their reply back to the main looper.
     */
    private void awaitReply() {
        // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as any script has
        // been evaluated. On timeout it returns quietly and leaves the assertion to fail.
        for (int i = 0; i < 200 && shadowOf(webView).getLastEvaluatedJavascript() == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void loginAnswersWithTheSignedInUser() {
        api.call("pridetia.private.portalAuth.login", "3", "[]");
        awaitReply();

        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // Only the ends of the payload are checked, so the order of the fields in the middle is
        // free.
        assertTrue(js, js.startsWith("window.__pridetia.resolve(\"pridetia.private.portalAuth.login\",\"3\",{\"uid\":\"42\""));
        assertTrue(js, js.endsWith("\"isVerified\":true},false)"));
    }

    @Test
    public void failedPhoneBindingRejectsThePromiseWithItsMessage() {
        api.call("pridetia.private.portalAuth.bindPhone", "4", "[\"+70000000000\"]");
        awaitReply();

        // The number reached the account before the binding failed, and the failure's message is
        // the rejected payload.
        assertEquals("[+70000000000]", phones.toString());
        assertEquals("window.__pridetia.resolve(\"pridetia.private.portalAuth.bindPhone\",\"4\",\"User cancelled phone binding\",true)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void valueSavedByThePageIsReadBack() {
        // save takes a key and a value, and read takes the key and resolves with the stored
        // string.
        api.call("pridetia.private.storage.save", "1", "[\"city\",\"Riga\"]");
        ShadowLooper.idleMainLooper();
        api.call("pridetia.private.storage.read", "2", "[\"city\"]");
        ShadowLooper.idleMainLooper();

        assertEquals("window.__pridetia.resolve(\"pridetia.private.storage.read\",\"2\",\"Riga\",false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void savingWithoutAValueRemovesTheKey() {
        api.call("pridetia.private.storage.save", "1", "[\"city\",\"Riga\"]");
        // A save with the key alone removes the key. All three calls are sent before one idle, and
        // the read still sees the removal and resolves with null.
        api.call("pridetia.private.storage.save", "2", "[\"city\"]");
        api.call("pridetia.private.storage.read", "3", "[\"city\"]");
        ShadowLooper.idleMainLooper();

        assertEquals("window.__pridetia.resolve(\"pridetia.private.storage.read\",\"3\",null,false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void savedCampaignIdIsKeptAcrossRestartsAndHandedToThePage() {
        // The screen name is stored as the campaign id. The second repository, built over the same
        // preferences as a restart would build it, reads it back.
        campaigns.setScreenName("summer");
        app.campaign.CampaignIdRepository reloaded = new app.campaign.CampaignIdRepository(
                name -> activity.getSharedPreferences(name, 0));

        api.call("pridetia.app.getAdCampaignId", "6", "[]");
        ShadowLooper.idleMainLooper();

        assertEquals("summer", reloaded.getTracker().adCampaignId);
        assertEquals("window.__pridetia.resolve(\"pridetia.app.getAdCampaignId\",\"6\",\"summer\",false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void authTokenIsHandedToThePage() {
        authToken.setValue(null, null, "token-1");
        api.call("pridetia.private.portalAuth.getAuthToken", "5", "[]");
        awaitReply();

        assertEquals("window.__pridetia.resolve(\"pridetia.private.portalAuth.getAuthToken\",\"5\",\"token-1\",false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageOfAnotherSiteIsNotHandedTheAuthToken() {
        authToken.setValue(null, null, "token-1");
        // Loading another site changes the page the next call comes from, so the token is refused
        // with an error payload.
        webView.loadUrl("https://news.example/");
        api.call("pridetia.private.portalAuth.getAuthToken", "12", "[]");
        awaitReply();

        assertEquals("window.__pridetia.resolve(\"pridetia.private.portalAuth.getAuthToken\",\"12\",\"Not allowed for this page\",true)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void malformedParamsAreRejected() {
        // A params string that is not JSON is rejected with an error payload, and no event gets
        // reported.
        api.call("pridetia.app.reportGoalReached", "8", "{");
        ShadowLooper.idleMainLooper();

        assertTrue(events.isEmpty());
        assertEquals("window.__pridetia.resolve(\"pridetia.app.reportGoalReached\",\"8\",\"Malformed params\",true)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void scriptDefinesTheRegisteredFunctionsUnderTheirNamespaces() {
        // The script defines window.pridetia with one object per namespace. Each function forwards
        // its arguments to window.__pridetia.call under its full name.
        String script = api.script();

        assertTrue(script, script.contains("window.pridetia={\napp: {\n"));
        assertTrue(script, script.contains(
                "reportGoalReached: function() { return window.__pridetia.call(\"pridetia.app.reportGoalReached\", arguments); }"));
        // Building the bridge also added it to the WebView as a JavaScript interface under
        // INTERFACE_NAME.
        assertEquals(api, shadowOf(webView).getJavascriptInterface(JsNativeApi.INTERFACE_NAME));
    }

    @Test
    public void pageGetsTheInstallUuid() {
        api.call("pridetia.app.getUUID", "10", "[]");
        awaitReply();

        // The expected id is read from the analytics library for the same context, so the test
        // checks that the value is passed through, not a fixed string.
        assertEquals("window.__pridetia.resolve(\"pridetia.app.getUUID\",\"10\",\""
                + com.yandex.metrica.YandexMetricaInternal.getUuid(activity) + "\",false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageGetsTheSavedPushToken() {
        // A separate storage over the same preferences writes the token, and the bridge then reads
        // it from those preferences.
        new push.PushTokenStorage(name -> activity.getSharedPreferences(name, 0)).setToken("push-1");
        api.call("pridetia.app.getPushToken", "11", "[]");
        awaitReply();

        assertEquals("window.__pridetia.resolve(\"pridetia.app.getPushToken\",\"11\",\"push-1\",false)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
}
