/*
 * Follows a social profile binding across three activities. Given a BIND request, the global
 * router starts SocialBindActivity, which starts WebViewActivity on the broker bind page, and the
 * page's close URL sends a result back up the chain. setUp starts the account backend and an
 * in-memory Room database. It then installs a reflective proxy as the process-wide component,
 * answering the diary recorder, accounts retriever, social reporter and web case factory. The
 * social reporter records each event name for the tests to compare.
 */
package com.yandex.passport.internal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.room.Room;

import backendstub.AccountBackend;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.client.BackendClientTest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder;
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.router.RouterParams;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Binding a social profile to an account: from the router's BIND to the broker's bind page and back. */
@RunWith(RobolectricTestRunner.class)
public class SocialBindActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountBackend backend = new AccountBackend();
    private final AccountsSaverTest store = new AccountsSaverTest();
    /**
     * A copy-on-write list accepts adds from any thread while the test reads it, without a
     * ConcurrentModificationException.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private PassportDatabase database;
    private String url;

    @Before
    public void setUp() throws Exception {
        url = backend.start();
        // allowMainThreadQueries lifts Room's ban on main-thread queries, and Robolectric tests
        // run on the main thread.
        database = Room.inMemoryDatabaseBuilder(context, PassportDatabase.class).allowMainThreadQueries().build();
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        TimeUtils clock = new TimeUtils();
        DiaryEntityRecorder entityRecorder = new DiaryEntityRecorder(dispatchers, database.getDiaryEntryDao());
        // The diary dependencies share one clock and one entity recorder, and the diary feature
        // reads the test store's flags.
        DiaryReportingDependencies diary = new DiaryReportingDependencies(new DearDiaryFeature(store.flags()),
                clock, entityRecorder, new DiaryArgumentsRecorder(clock, entityRecorder), dispatchers);
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        // Every web case request goes to the backend's base URL through a fixed URL dispatcher.
        // The trailing null fills the last constructor argument.
        ClientChooser chooser = new ClientChooser(new OkHttpClient(), new BackendClientTest.FixedUrls(url), properties,
                new ContextUtils(context, new LocaleHelper(properties)), null);
        SocialAuthReporter reporter = new SocialAuthReporter(new AnalyticsTracker((name, params) -> events.add(name)));
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getDiaryRecorder": return diary;
                        case "getAccountsRetriever": return store.retriever;
                        case "getSocialReporter": return reporter;
                        // Each call builds a new factory, all of them over the same client
                        // chooser.
                        case "getWebCaseFactory": return new WebCaseFactory(chooser);
                        // Any other getter returns null. A getter with a primitive return type
                        // would then throw NullPointerException through the proxy.
                        default: return null;
                    }
                });
        // The latch is counted down only after the component field is set.
        PassportDi.latch.countDown();
    }

    @After
    public void tearDown() {
        // The backend stops and the database closes after every test. Clearing the static
        // component keeps this proxy out of the next test.
        backend.stop();
        database.close();
        PassportDi.passportProcessGlobalComponent = null;
    }

    /** An account logged in on the stand-in backend and stored on the device; its master token. */
    private String storedAccount(Uid uid) throws Exception {
        String masterToken;
        // Logs in with a form post to the password endpoint. The x_token field of the JSON reply
        // is the master token the bind page must later send.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        // The row's JSON user info repeats the uid value, and the retriever served by the proxy
        // reads this row from the same store.
        store.helper.save(new AccountRow("ivan", masterToken, uid.serialize(),
                "{\"uid\":" + uid.value + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, null, null, null, null));
        return masterToken;
    }

    private static Intent bindRequest(Uid uid) {
        Bundle extras = new Bundle();
        // The bind properties name the account, the social provider type and a light theme, and
        // they travel inside the router intent's extras.
        extras.putParcelable(SocialBindActivity.KEY_BIND_PROPERTIES,
                new SocialBindActivity.BindProperties(uid, LoginProviderType.SOCIAL_VKONTAKTE, ThemeMode.LIGHT));
        return GlobalRouterActivity.RouterIntents.createIntent(RuntimeEnvironment.getApplication(), RouterParams.BIND, extras);
    }

    /** What the activity started for a result, once its coroutines and background work have run. */
    private static ShadowActivity.IntentForResult started(Activity activity) throws InterruptedException {
        // Polls for up to 10 s. Each round runs the main looper and takes the next intent started
        // for a result; if there is none, it sleeps 20 ms. The intent it returns is consumed, and
        // after the deadline the test fails with "nothing started".
        long deadline = System.currentTimeMillis() + 10_000;
        ShadowActivity.IntentForResult next;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivityForResult();
            if (next == null) {
                Thread.sleep(20);
            }
        } while (next == null && System.currentTimeMillis() < deadline);
        assertNotNull("nothing started", next);
        return next;
    }

    @Test
    public void routerBindOpensTheBrokerBindPageWithTheAccountsTokenAndBindsOnItsReturn() throws Exception {
        Uid uid = Uid.Factory.from(Environment.PRODUCTION, backend.addAccount("ivan", "secret").uid);
        String masterToken = storedAccount(uid);

        // The router reads the BIND road sign and its extras and starts the bind screen for a
        // result.
        GlobalRouterActivity router = Robolectric.buildActivity(GlobalRouterActivity.class, bindRequest(uid)).setup().get();
        ShadowActivity.IntentForResult toBind = started(router);
        assertEquals(SocialBindActivity.class.getName(), toBind.intent.getComponent().getClassName());

        // Reusing the router's intent gives the bind screen exactly the extras the router passed
        // on.
        SocialBindActivity bind = Robolectric.buildActivity(SocialBindActivity.class, toBind.intent).setup().get();
        ShadowActivity.IntentForResult toPage = started(bind);
        assertEquals(WebViewActivity.class.getName(), toPage.intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage.intent).setup().get();
        // The page loads the broker bind path with the provider's short code as a query parameter.
        // It sends the stored master token as an OAuth authorization header.
        Uri loaded = Uri.parse(shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("/broker/bind", loaded.getPath());
        assertEquals("vk", loaded.getQueryParameter("provider"));
        assertEquals("OAuth " + masterToken, shadowOf(page.webView).getLastAdditionalHttpHeaders().get("Ya-Consumer-Authorization"));

        // A URL on the backend's host ending in /closewebview with status ok is intercepted, and
        // the page sets RESULT_OK.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, url + "/closewebview?status=ok"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Activities built separately are not linked by Robolectric, so the page's result is
        // handed to the bind screen by hand, matched by the intent that started the page.
        shadowOf(bind).receiveResult(toPage.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Exactly two events, in order: the attempt and then the success.
        assertEquals(List.of("social_binding.try", "social_binding.success"), events);
    }

    @Test
    public void accountMissingOnTheDeviceEndsCancelledWithTheBindError() throws Exception {
        // Uid 42 has no stored account. Copying only the extras drops the router's component, so
        // the bind screen is launched directly.
        Intent request = new Intent().putExtras(bindRequest(Uid.Factory.from(Environment.PRODUCTION, 42L)).getExtras());
        SocialBindActivity bind = Robolectric.buildActivity(SocialBindActivity.class, request).setup().get();
        // Same polling as in started(), but waiting for the screen to finish.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!bind.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bind).getResultCode());
        // Only the failure event is reported; no attempt is logged before it.
        assertEquals(List.of("social_binding.failed"), events);
    }
}
