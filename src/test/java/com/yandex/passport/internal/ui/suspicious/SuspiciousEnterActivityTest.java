/*
 * Exercises SuspiciousEnterActivity under Robolectric, opened with a SuspiciousEnterPush under the
 * "push_payload" extra. setUp starts an AccountBackend, and installGraph builds the dependencies
 * against its url and publishes them through a reflective PassportProcessGlobalComponent that
 * answers only the accounts retriever, the SuspiciousUrlUseCase and the EventReporter2. Each test
 * saves an account into the shared store, with a master token obtained from the backend or one the
 * backend never issued. It then opens the activity and checks its views, the activities it starts,
 * whether it finishes, and the events the tracker wrote into the events list. tearDown stops the
 * backend and clears the global component.
 */
package com.yandex.passport.internal.ui.suspicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import backendstub.AccountBackend;

import com.yandex.passport.R;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.BackendClientTest;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.requester.Requester;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.push.SuspiciousEnterPush;
import com.yandex.passport.internal.report.reporters.FeatureReporter;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.usecase.SuspiciousUrlUseCase;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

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

/**
 * The suspicious-enter warning as a push opens it: change password opens the account's profile
 * page signed in and the screen closes when it returns; a refused account asks to log in again; cancel
 * is reported before the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SuspiciousEnterActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient http = new OkHttpClient();
    private final AccountsSaverTest store = new AccountsSaverTest();
    /**
     * Each tracked event lands here as "name push_id=<push_id> uid=<uid>", formatted by the
     * tracker lambda in installGraph.
     */
    private final java.util.List<String> events = new java.util.ArrayList<>();
    /**
     * Base address of the backend, known only once setUp has started it.
     */
    private String url;

    @Before
    public void setUp() throws Exception {
        url = backend.start();
        // Runs after backend.start() because every URL in the graph is built from url.
        installGraph();
    }

    @After
    public void tearDown() {
        backend.stop();
        // The component is a process-wide field, so it is cleared rather than left for the next
        // test.
        PassportDi.passportProcessGlobalComponent = null;
    }

    @Test
    public void pushWarningShowsItsTextAndCancelCloses() {
        // No action, so the activity only shows the warning and waits for a button.
        SuspiciousEnterActivity activity = open(push(42L), null);

        assertEquals("Signed in from a new device",
                ((TextView) activity.findViewById(R.id.text_suspicious_title)).getText().toString());
        assertEquals("Was it you?",
                ((TextView) activity.findViewById(R.id.text_suspicious_message)).getText().toString());
        activity.findViewById(R.id.button_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Example: push(42L) carries push id "p1" and uid 42, giving "secure_push.cancel
        // push_id=p1 uid=42"; the single-element list also shows that nothing else was reported.
        assertEquals(Collections.singletonList("secure_push.cancel push_id=p1 uid=42"), events);
    }

    @Test
    public void changePasswordOpensTheProfilePageSignedInAndItsReturnCloses() throws Exception {
        // The account exists on the backend, and its real master token is fetched and saved, so
        // the backend can open a signed-in page for it.
        long uid = backend.addAccount("ivan", "secret").uid;
        save(uid, masterToken("ivan", "secret"));
        // ACTION_CHANGE_PASSWORD makes the activity begin the change-password flow without a
        // click.
        SuspiciousEnterActivity activity = open(push(uid), SuspiciousEnterActivity.ACTION_CHANGE_PASSWORD);

        // Polls because the page is started only after work off the main thread.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(11, page.getIntExtra(WebViewActivity.KEY_WEB_CASE, 0));
        Bundle data = page.getBundleExtra(WebViewActivity.KEY_WEB_CASE_DATA);
        // The page URL's track_id must name a track the backend issued for ivan, which shows the
        // page opens signed in.
        String track = android.net.Uri.parse(data.getString("url")).getQueryParameter("track_id");
        assertEquals("ivan", backend.track(track).login);
        // The warning stays open while the page is shown.
        assertFalse(activity.isFinishing());

        // RESULT_OK is fed back as the page's result and the looper run to deliver it; only then
        // does the activity finish.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedAccountIsSentToLogInAgain() {
        // Uid 77 is never added to the backend, and its master token is built locally from
        // "spent", so the backend refuses the account.
        long uid = 77L;
        save(uid, new MasterToken("spent"));
        SuspiciousEnterActivity activity = open(push(uid), null);

        // Here the flow is started by the change-password button instead of the intent action.
        activity.findViewById(R.id.button_change_password).performClick();
        waitFor(activity::isFinishing);

        // Instead of a web page, the activity started GlobalRouterActivity with login properties
        // that preselect the refused account and name this screen as the source.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(GlobalRouterActivity.class.getName(), login.getComponent().getClassName());
        LoginProperties properties = login.getParcelableExtra(LoginProperties.KEY);
        assertEquals(Uid.Factory.from(Environment.PRODUCTION, uid), properties.selectedUid);
        assertEquals("passport/suspicious_enter", properties.source);
    }

    /**
     * The push carries the uid, push id "p1", and the title and message the first test reads back
     * from the views.
     */
    private static SuspiciousEnterPush push(long uid) {
        return new SuspiciousEnterPush("security", null, null, null, null, null,
                1L, uid, "p1", "Signed in from a new device", "Was it you?", null);
    }

    private SuspiciousEnterActivity open(SuspiciousEnterPush push, String action) {
        // A null action leaves the intent without one; setup() takes the activity through create,
        // start and resume.
        Intent intent = new Intent().putExtra("push_payload", push).setAction(action);
        return Robolectric.buildActivity(SuspiciousEnterActivity.class, intent).setup().get();
    }

    /**
     * Polls for up to 10 000 ms, running the main looper then sleeping 20 ms each turn; an
     * interrupt becomes an AssertionError, and a timeout is left to the next assertion.
     */
    private void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in on the backend by posting login and password to the password auth endpoint and wraps
     * the x_token field of the JSON reply; try-with-resources closes the response.
     */
    private MasterToken masterToken(String login, String password) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(url + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", login).add("password", password).build()).build()).execute()) {
            return new MasterToken(new JSONObject(response.body().string()).getString("x_token"));
        }
    }

    private void save(long uid, MasterToken masterToken) {
        // Minimal user-info JSON; for uid 77 it starts {"uid":77, so the saved account carries the
        // uid passed in.
        String body = "{\"uid\":" + uid + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"ivan\"}";
        // Saved through AccountsSaver into store with an empty stash, so the retriever the
        // activity gets from the proxy sees the account.
        new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION, masterToken,
                UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null), new AnalyticsEvent.Event("test"), true);
    }

    private void installGraph() {
        // Client credentials for PRODUCTION; LocaleHelper reads them, and Credentials3 below
        // carries the same id and secret.
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        BackendClientTest.FixedUrls urls = new BackendClientTest.FixedUrls(url);
        ContextUtils contextUtils = new ContextUtils(context, new LocaleHelper(properties));
        AnalyticsHelper analytics = new AnalyticsHelper(context, () -> new AnalyticalIdentifiers("device-1", null), null, null);
        com.yandex.passport.common.common.ClientCredentials app = new com.yandex.passport.common.common.ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        };
        Credentials3 credentials = new Credentials3("client-id", "client-secret");
        // Backend and browser client both exist only for PRODUCTION and resolve every URL through
        // FixedUrls(url), so all their calls go to backend.
        ClientChooser chooser = new ClientChooser(
                Collections.singletonMap(Environment.PRODUCTION.getId(), new BackendClient(http, new Requester(Environment.PRODUCTION, urls), credentials,
                        new BackendParser(null, null), null, analytics, contextUtils, app)),
                Collections.singletonMap(Environment.PRODUCTION.getId(), new BrowserClient(credentials, Environment.PRODUCTION, urls, contextUtils,
                        analytics, new TldResolver(), app)));
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        CommonBackendQuery query = new CommonBackendQuery(new AnalyticalIdentifiers("device-1", "uuid"), app);
        // This AuthXTokenRequest is what PersonProfileHelper is given; it sends through the same
        // OkHttpClient and builds addresses from urls.
        AuthXTokenRequest authUrls = new AuthXTokenRequest(dispatchers, new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, http)),
                new AuthReporterImpl(new AnalyticsTracker(null)), new AuthXTokenRequest.RequestFactory(new BaseUrlRequestFactory(urls), query));
        // The tracker turns each event into one line in events; since Map.get returns null for an
        // absent key, a missing push_id or uid prints as null.
        EventReporter2 reporter = new EventReporter2(new AnalyticsTracker(
                (name, params) -> events.add(name + " push_id=" + params.get("push_id") + " uid=" + params.get("uid"))));
        // PersonProfileHelper reads accounts from store and reaches the backend through chooser
        // and authUrls; its AccountSynchronizer gets only the context and the retriever.
        PersonProfileHelper profiles = new PersonProfileHelper(context, store.retriever, chooser,
                new AccountSynchronizer(context, null, null, null, null, null, store.retriever, null), new PreferenceStorage(context),
                new TimeUtils(), contextUtils, reporter, authUrls, new FeatureReporter(store.eventReporter(), new ReportingFeature(store.flags())));
        // The use case the activity obtains from the proxy, built with English as the locale and
        // profiles as its helper.
        SuspiciousUrlUseCase suspiciousUrl = new SuspiciousUrlUseCase(dispatchers, store.retriever, chooser, () -> Locale.ENGLISH,
                new TldResolver(), profiles);
        // Only three getters are answered; any other method called on the component returns null.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAccountsRetriever":
                            return store.retriever;
                        case "getSuspiciousUrlUseCase":
                            return suspiciousUrl;
                        case "getEventReporter":
                            return reporter;
                        default:
                            return null;
                    }
                });
        // Counted down after the component is assigned, keeping that order for anything waiting on
        // PassportDi.latch.
        PassportDi.latch.countDown();
    }
}
