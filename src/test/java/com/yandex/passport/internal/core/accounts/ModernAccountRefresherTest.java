/*
 * Checks that an account refresh survives failing side fetches. A local AccountBackend server
 * issues a real master token through its password endpoint, and the account is first saved with
 * outdated user info. The refresher is built from real request and use-case classes. User info
 * goes to the working server, while the children and upgrade-status requests use a URL factory
 * aimed at a path the server answers with an error. Event names reach the test through an
 * AnalyticsTracker callback. The refresh must return the fresh name, and both failures must be
 * logged.
 */
package com.yandex.passport.internal.core.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl;
import com.yandex.passport.internal.storage.datastore.TestDataStores;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.upgrader.UpgradeStashUpdater;
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase;
import com.yandex.passport.internal.usecase.GetChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;

import backendstub.AccountBackend;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A refresh whose children and upgrade-status fetches fail still refreshes the user info and reports both failures. */
@RunWith(RobolectricTestRunner.class)
public class ModernAccountRefresherTest {
    private final AccountBackend backend = new AccountBackend();

    /**
     * Runs after a failed test too, so the server is stopped after every test.
     */
    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void failedChildrenAndUpgradeStatusFetchesAreReported() throws Exception {
        String baseUrl = backend.start();
        // The children and upgrade-status fetches go to a path the stand-in doesn't serve: it answers them with an error.
        String goneUrl = baseUrl + "/gone";
        long uid = backend.addAccount("ivan", "secret").uid;
        OkHttpClient client = new OkHttpClient();
        String masterToken;
        // Logs in with the same credentials to get a master token the backend accepts;
        // try-with-resources closes the response.
        try (Response response = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            // A body without x_token makes getString throw JSONException, so the test fails here
            // rather than inside the refresh.
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        // Borrows the account storage objects of AccountsSaverTest, so the saver, the upgrade use
        // case and the refresher all share one updater and retriever.
        AccountsSaverTest store = new AccountsSaverTest();
        Context context = RuntimeEnvironment.getApplication();
        // The display name differs from the login on purpose: only a successful user-info fetch
        // can turn it into the name asserted at the end.
        String staleBody = "{\"uid\":" + uid + ",\"display_name\":\"old name\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"ivan\"}";
        // Saving first means the refresher starts from a stored account that carries the real
        // token and an empty Stash.
        MasterAccount stored = new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
                new MasterToken(masterToken), UserInfo.UserInfoFactory.create(staleBody, null, 0L), new Stash(Collections.emptyMap()), null),
                new AnalyticsEvent.Event("test"), true);

        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        OkHttpRequestUseCase http = new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client));
        // Request-level reports go to a tracker built with null; the events the test checks come
        // only from the EventReporter handed to the refresher.
        AuthReporterImpl backendReporter = new AuthReporterImpl(new AnalyticsTracker(null));
        CommonBackendQuery query = new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), new ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        });
        // urls reaches the server and goneUrls the failing path; the factory a request is built
        // with decides whether it can succeed.
        BaseUrlRequestFactory urls = new BaseUrlRequestFactory(fixedUrl(baseUrl));
        BaseUrlRequestFactory goneUrls = new BaseUrlRequestFactory(fixedUrl(goneUrl));
        // The only fetch expected to succeed; the same request object also backs the mega
        // user-info use case given to the refresher.
        GetUserInfoRequest userInfoRequest = new GetUserInfoRequest(dispatchers, http, backendReporter,
                new GetUserInfoRequest.ResponseTransformer(new TimeUtils()), new GetUserInfoRequest.ResultTransformer(),
                TestDataStores.tombstones(), new GetUserInfoRequest.RequestFactory(urls, query));
        // Upgrade status goes through CompleteStatusRequest on goneUrls, so its fetch is expected
        // to fail.
        UpgradeStatusUseCase upgrader = new UpgradeStatusUseCase(dispatchers, store.retriever,
                new CompleteStatusRequest(dispatchers, http, backendReporter, new CompleteStatusRequest.RequestFactory(goneUrls, query),
                        TestDataStores.tombstones()),
                new ContextUtils(context, new LocaleHelper(new AuthProperties.Builder().build())), new UpgradeStashUpdater(store.updater, new TimeUtils()),
                new AccountUpgradeReporter(store.eventReporter(), new ReportingFeature(store.flags())));
        PassportDatabaseHelper database = new PassportDatabaseHelper(context);
        // Keeps only each tracked event's name, in arrival order; the parameters are dropped.
        List<String> events = new ArrayList<>();
        // Children info also goes to goneUrls, and the locale is fixed to English.
        ModernAccountRefresher refresher = new ModernAccountRefresher(dispatchers, 0L, store.updater, new TimeUtils(), userInfoRequest, upgrader,
                new GetChildrenInfoUseCase(dispatchers, new GetChildrenInfoRequest(dispatchers, http, backendReporter,
                        new GetChildrenInfoRequest.RequestFactory(goneUrls, query), TestDataStores.tombstones()), database),
                new EventReporter(new AnalyticsTracker((name, params) -> events.add(name))), new GetMegaUserInfoUseCase(dispatchers, userInfoRequest),
                new MegaUserInfoFeature(store.flags()), database, () -> Locale.ENGLISH);

        // One refresh runs all three fetches and must return normally although two of them fail.
        MasterAccount refreshed = refresher.refresh(stored, true);

        // The stale name is gone: the test expects the backend's display name for this account to
        // equal its login.
        assertEquals("ivan", refreshed.userInfo.displayName);
        // Only presence is checked, not order or count.
        assertTrue(events.contains(AnalyticsEvent.SyncEvent.GET_CHILDREN_FAILED.toString()));
        assertTrue(events.contains(AnalyticsEvent.SyncEvent.GET_UPGRADE_STATUS_FAILED.toString()));
    }

    /**
     * Answers every String-returning method with the given URL and every other method with null,
     * so every URL a factory asks this dispatcher for is the same base URL.
     */
    private static BaseUrlDispatcher fixedUrl(String url) {
        // A null result for a primitive-returning method makes the proxy throw
        // NullPointerException, so only reference-returning dispatcher methods can be used.
        return (BaseUrlDispatcher) Proxy.newProxyInstance(BaseUrlDispatcher.class.getClassLoader(), new Class<?>[]{BaseUrlDispatcher.class},
                (proxy, method, args) -> method.getReturnType() == String.class ? url : null);
    }
}
