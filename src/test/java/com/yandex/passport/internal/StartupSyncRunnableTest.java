/*
 * Runs the startup runnable once against an in-process account backend and checks its two effects:
 * the activation analytics event reports how many accounts are stored, and a stored account's
 * outdated profile is replaced by the backend's. The test first logs in over HTTP to get a real
 * master token. It then saves an account that carries that token but an old display name. Next it
 * sets the process-wide component to a reflective proxy whose getters answer from a name-keyed map
 * of hand-built collaborators. The runnable reads its collaborators through that global, so the
 * component must be set and its latch released before run is called, and tearDown clears both the
 * backend and the global.
 */
package com.yandex.passport.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import backendstub.AccountBackend;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.common.permission.PermissionChecker;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsFactory;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.core.accounts.ModernAccountRefresher;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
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
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.storage.datastore.TestDataStores;
import com.yandex.passport.internal.upgrader.UpgradeStashUpdater;
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase;
import com.yandex.passport.internal.usecase.GetChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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

/** At start the stored accounts are counted for analytics and refreshed from the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartupSyncRunnableTest {
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        // Stopping the backend here rather than inside the test frees it even when an assertion
        // fails.
        backend.stop();
        // The component is a static field, so without this reset the next test in the same process
        // would run against this test's proxy and map.
        PassportDi.passportProcessGlobalComponent = null;
    }

    @Test
    public void storedAccountsAreCountedAndRefreshedAtStart() throws Exception {
        String baseUrl = backend.start();
        long uid = backend.addAccount("ivan", "secret").uid;
        OkHttpClient client = new OkHttpClient();
        String masterToken;
        // Logs in through the password endpoint to get a master token the backend really issued,
        // so the later refresh asks for profile data as this same account; the try block closes
        // the response.
        try (Response response = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        AccountsSaverTest store = new AccountsSaverTest();
        Context context = RuntimeEnvironment.getApplication();
        // The stored profile carries a display name that differs from the backend's, and after the
        // run the name is expected to equal the login, which can only happen if the refresh
        // fetched and saved fresh user info.
        String staleBody = "{\"uid\":" + uid + ",\"display_name\":\"old name\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"ivan\"}";
        MasterAccount stored = new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
                new MasterToken(masterToken), UserInfo.UserInfoFactory.create(staleBody, null, 0L), new Stash(Collections.emptyMap()), null),
                new AnalyticsEvent.Event("test"), true);

        // Collects tracked events as a map from event name to parameters through events::put, so a
        // repeated event name keeps only its last parameters; only the analytics factory's tracker
        // writes here.
        Map<String, Map<String, String>> events = new HashMap<>();
        AuthProperties properties = new AuthProperties.Builder().build();
        AnalyticsFactory analytics = new AnalyticsFactory(context, new PreferenceStorage(context),
                new CurrentAccountProvider(new PreferenceStorage(context), store.retriever), new PassportDatabaseHelper(context),
                new EventReporter2(new AnalyticsTracker(events::put)), properties, new AccountDatabaseHelper(context), new TimeUtils());
        // Experiments fetched a moment ago are not fetched again.
        SharedPreferences experiments = context.getSharedPreferences("experiments", Context.MODE_PRIVATE);
        experiments.edit().putLong("__last__updated__time", System.currentTimeMillis()).apply();
        // The storage reads the same preferences instance that was written just above, so it sees
        // the fresh timestamp.
        ExperimentsUpdater updater = new ExperimentsUpdater(new ExperimentsStorage(new TimeUtils(), experiments, null), new TimeUtils(),
                new PermissionChecker(context), unused(ExperimentsUpdater.UpdateEnqueuePerformer.class));
        AccountSynchronizer synchronizer = synchronizer(context, store, baseUrl, client, properties);
        Map<String, Object> parts = new HashMap<>();
        parts.put("getAccountsRetriever", store.retriever);
        parts.put("getCurrentAccountAnalyticsHelper", analytics);
        parts.put("getExperimentsUpdater", updater);
        parts.put("getFlagRepository", store.flags());
        parts.put("getSyncHelper", new SyncHelper(context, new TimeUtils()));
        parts.put("getAccountSynchronizer", synchronizer);
        // Every call on the proxy looks up the invoked method's name in parts, so the six listed
        // getters return the objects above and any other getter returns null.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> parts.get(method.getName()));
        // The latch is released only after the assignment, so anything that waits on it before
        // reading the global finds the proxy already in place.
        PassportDi.latch.countDown();

        new StartupSyncRunnable().run();

        // Event parameters are strings, so the single saved account shows up as "1" under
        // accounts_num in the activation event.
        assertEquals("1", events.get(AnalyticsEvent.CoreEvent.ACTIVATION.toString()).get("accounts_num"));
        // Reads the account back from storage by uid, where the old name should now be replaced by
        // the backend's display name for this login.
        assertEquals("ivan", store.retriever.retrieve().getAccountByUid(stored.getUid()).userInfo.displayName);
    }

    /**
     * Builds a real synchronizer whose refresher fetches user info, upgrade status and children
     * info over HTTP from the stub and writes the results through the shared test store's updater,
     * which is the store the final assertion reads back.
     */
    private static AccountSynchronizer synchronizer(Context context, AccountsSaverTest store, String baseUrl, OkHttpClient client,
                                                    AuthProperties properties) {
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        OkHttpRequestUseCase http = new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client));
        AuthReporterImpl backendReporter = new AuthReporterImpl(new AnalyticsTracker(null));
        // The dispatcher proxy returns baseUrl for every method that returns a String and null for
        // all others, so every request factory built on urls targets the stub backend.
        BaseUrlRequestFactory urls = new BaseUrlRequestFactory((BaseUrlDispatcher) Proxy.newProxyInstance(BaseUrlDispatcher.class.getClassLoader(),
                new Class<?>[]{BaseUrlDispatcher.class}, (proxy, method, args) -> method.getReturnType() == String.class ? baseUrl : null));
        CommonBackendQuery query = new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), new ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        });
        // One user info request is shared by the refresher directly and by the mega user info use
        // case below, so both paths reach the same stub endpoint.
        GetUserInfoRequest userInfoRequest = new GetUserInfoRequest(dispatchers, http, backendReporter,
                new GetUserInfoRequest.ResponseTransformer(new TimeUtils()), new GetUserInfoRequest.ResultTransformer(),
                TestDataStores.tombstones(), new GetUserInfoRequest.RequestFactory(urls, query));
        UpgradeStatusUseCase upgrader = new UpgradeStatusUseCase(dispatchers, store.retriever,
                new CompleteStatusRequest(dispatchers, http, backendReporter, new CompleteStatusRequest.RequestFactory(urls, query),
                        TestDataStores.tombstones()),
                new ContextUtils(context, new LocaleHelper(properties)), new UpgradeStashUpdater(store.updater, new TimeUtils()),
                new AccountUpgradeReporter(store.eventReporter(), new ReportingFeature(store.flags())));
        PassportDatabaseHelper database = new PassportDatabaseHelper(context);
        ModernAccountRefresher refresher = new ModernAccountRefresher(dispatchers, 0L, store.updater, new TimeUtils(), userInfoRequest, upgrader,
                new GetChildrenInfoUseCase(dispatchers, new GetChildrenInfoRequest(dispatchers, http, backendReporter,
                        new GetChildrenInfoRequest.RequestFactory(urls, query), TestDataStores.tombstones()), database),
                new EventReporter(new AnalyticsTracker(null)), new GetMegaUserInfoUseCase(dispatchers, userInfoRequest),
                new MegaUserInfoFeature(store.flags()), database, () -> Locale.ENGLISH);
        // The sync reporter's tracker discards events, so synchronization analytics never reach
        // the events map that the activation assertion reads.
        return new AccountSynchronizer(context, store.helper, refresher, null, null, null, store.retriever,
                new SyncReporter(new AnalyticsTracker((name, params) -> { })));
    }

    /** A collaborator the start never calls: experiments are fresh, so no fetch is enqueued. */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) throws Exception {
        // Reads the JVM's Unsafe singleton by reflection; allocateInstance then creates the
        // requested type without running any constructor, so every field keeps its default null or
        // zero and the object can only stand where none of its methods run.
        Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }
}
