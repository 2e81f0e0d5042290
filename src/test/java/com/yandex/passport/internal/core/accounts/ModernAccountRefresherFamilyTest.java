/*
 * Refreshes one account through ModernAccountRefresher and checks that the family's child lands in
 * the local children table. The account backend serves login, user info and upgrade status. A
 * second in-process HTTP server answers only the children-info request, so that request is built
 * with its own URL factory. After the refresh, the test queries the database directly for
 * non-deleted children stored under the parent's Android account name.
 */
package com.yandex.passport.internal.core.accounts;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.sun.net.httpserver.HttpServer;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.common.ClientCredentials;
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
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.storage.datastore.TestDataStores;
import com.yandex.passport.internal.upgrader.UpgradeStashUpdater;
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase;
import com.yandex.passport.internal.usecase.GetChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;

import backendstub.AccountBackend;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

/** Refreshing an account also stores the children of its family under it. */
@RunWith(RobolectricTestRunner.class)
public class ModernAccountRefresherFamilyTest {
    /**
     * Serves login and the other account requests; it is started inside the test and stopped after
     * it.
     */
    private final AccountBackend backend = new AccountBackend();
    /** The family backend: the parent's family holds the parent and one child. */
    private final HttpServer family;

    public ModernAccountRefresherFamilyTest() throws Exception {
        // Bound to the loopback address on port 0, so the system picks a free port; the actual
        // port is read later from getAddress.
        family = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every request under this path with the same body, whatever parameters or token
        // it carries. Of the two members, uid 1 is not a child and uid 77 is, so only 77 should be
        // stored.
        family.createContext("/1/bundle/family/children_info/", exchange -> {
            byte[] body = ("{\"status\":\"ok\",\"members\":[{\"uid\":1,\"is_child\":false,\"has_plus\":false,\"display_login\":\"ivan\"},"
                    + "{\"uid\":77,\"is_child\":true,\"has_plus\":false,\"display_login\":\"masha\",\"display_name\":\"Masha\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not the string length, so the
            // declared content length matches what is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange finishes the response; without it the client would keep waiting
            // for more body.
            exchange.close();
        });
        // Started in the constructor, so the server already listens before the test builds the
        // refresher's URL.
        family.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Stops the family server at once, with no delay for open exchanges.
        family.stop(0);
    }

    @Test
    public void refreshStoresTheFamilysChildrenUnderTheAccount() throws Exception {
        String baseUrl = backend.start();
        long uid = backend.addAccount("ivan", "secret").uid;
        OkHttpClient client = new OkHttpClient();
        String masterToken;
        // Logs in with the password the backend account was created with, and the master token
        // comes from x_token.
        try (Response response = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        // The saver's stores are reused. forgetEnqueuers is called by hand because JUnit runs
        // @Before methods only on the test class being run, not on an instance created here.
        AccountsSaverTest store = new AccountsSaverTest();
        store.forgetEnqueuers();
        Context context = RuntimeEnvironment.getApplication();
        // The display name already matches the login, so the assertion rests only on the children
        // table.
        String body = "{\"uid\":" + uid + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"ivan\"}";
        MasterAccount stored = new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
                new MasterToken(masterToken), UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null),
                new AnalyticsEvent.Event("test"), true);

        // One dispatcher set and one HTTP use case serve all requests.
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        OkHttpRequestUseCase http = new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client));
        AuthReporterImpl backendReporter = new AuthReporterImpl(new AnalyticsTracker(null));
        CommonBackendQuery query = new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), new ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        });
        // Requests built from urls go to the account backend.
        BaseUrlRequestFactory urls = new BaseUrlRequestFactory(fixedUrl(baseUrl));
        GetUserInfoRequest userInfoRequest = new GetUserInfoRequest(dispatchers, http, backendReporter,
                new GetUserInfoRequest.ResponseTransformer(new TimeUtils()), new GetUserInfoRequest.ResultTransformer(),
                TestDataStores.tombstones(), new GetUserInfoRequest.RequestFactory(urls, query));
        // The upgrade-status step reads accounts through the same retriever and writes its stash
        // updates through the same updater.
        UpgradeStatusUseCase upgrader = new UpgradeStatusUseCase(dispatchers, store.retriever,
                new CompleteStatusRequest(dispatchers, http, backendReporter, new CompleteStatusRequest.RequestFactory(urls, query),
                        TestDataStores.tombstones()),
                new ContextUtils(context, new LocaleHelper(new AuthProperties.Builder().build())), new UpgradeStashUpdater(store.updater, new TimeUtils()),
                new AccountUpgradeReporter(store.eventReporter(), new ReportingFeature(store.flags())));
        PassportDatabaseHelper database = new PassportDatabaseHelper(context);
        // Only the children-info request uses this factory, which points it at the family server's
        // actual port.
        BaseUrlRequestFactory familyUrls = new BaseUrlRequestFactory(fixedUrl("http://127.0.0.1:" + family.getAddress().getPort()));
        // The event reporter passed here has a sink that drops every event.
        ModernAccountRefresher refresher = new ModernAccountRefresher(dispatchers, 0L, store.updater, new TimeUtils(), userInfoRequest, upgrader,
                new GetChildrenInfoUseCase(dispatchers, new GetChildrenInfoRequest(dispatchers, http, backendReporter,
                        new GetChildrenInfoRequest.RequestFactory(familyUrls, query), TestDataStores.tombstones()), database),
                new EventReporter(new AnalyticsTracker((name, params) -> { })), new GetMegaUserInfoUseCase(dispatchers, userInfoRequest),
                new MegaUserInfoFeature(store.flags()), database, () -> Locale.ENGLISH);

        // Refreshes the stored account against both servers; the children are read only after this
        // returns.
        refresher.refresh(stored, true);

        List<String> children = new ArrayList<>();
        // Rows are matched by the parent's Android account name and by is_deleted "0", so only
        // live children of this account are collected, each as "uid name".
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT uid, name FROM children WHERE parent_name = ? AND is_deleted = ?",
                new String[]{stored.getAndroidAccount().name, "0"})) {
            while (cursor.moveToNext()) {
                children.add(cursor.getLong(0) + " " + cursor.getString(1));
            }
        }
        // Only the child is stored, and its name column holds the display_login "masha", not the
        // display_name "Masha".
        assertEquals(Collections.singletonList("77 masha"), children);
    }

    private static BaseUrlDispatcher fixedUrl(String url) {
        return (BaseUrlDispatcher) Proxy.newProxyInstance(BaseUrlDispatcher.class.getClassLoader(), new Class<?>[]{BaseUrlDispatcher.class},
                (proxy, method, args) -> method.getReturnType() == String.class ? url : null);
    }
}
