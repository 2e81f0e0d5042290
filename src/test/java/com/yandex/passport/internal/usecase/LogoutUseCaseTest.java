/*
 * Runs LogoutUseCase over real storage under Robolectric. An account is saved, given a client
 * token, made current and marked as subscribed to push. The use case is built from real
 * TokenDropper, AutoLoginController, CurrentAccountProvider and PushSubscriber objects that share
 * one database, one PreferenceStorage and one account store. After the logout the test expects the
 * token and the push flag to be gone and no account to be current, while the account itself is
 * still stored and the last reported event is LOGOUT.
 */
package com.yandex.passport.internal.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.database.SqlSubscriptionDao;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.push.PushTokenProvider;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.util.Sha256Base64Hasher;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinbase.Result;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging an account out drops its client token, its push subscription and the current account. */
@RunWith(RobolectricTestRunner.class)
public class LogoutUseCaseTest {

    @Test
    public void logoutDropsTheClientTokenAndTheCurrentAccount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // AccountsSaverTest supplies the updater, retriever, reporter, flags and event reporter
        // that every collaborator below shares.
        AccountsSaverTest store = new AccountsSaverTest();
        String body = "{\"uid\":5,\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"ivan\"}";
        // Saved through AccountsSaver, whose return value supplies the uid used everywhere below.
        MasterAccount account = new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
                new MasterToken("master"), UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null),
                new AnalyticsEvent.Event("test"), true);
        PassportDatabaseHelper database = new PassportDatabaseHelper(context);
        // A client token for client-id, which the logout is expected to remove from
        // clientTokenDao.
        database.putClientToken(account.uid, new ClientToken("client-token", "client-id"));
        PreferenceStorage preferences = new PreferenceStorage(context);
        // Marks the account as current by calling the delegate directly with its owning object and
        // a property descriptor, the way Kotlin delegates are called.
        preferences.currentAccountUidDelegate.setValue(preferences, PreferenceStorage.delegatedProperties[2], account.uid);
        PreferenceStorage.UidStorage uidStorage = preferences.forUid(account.uid);
        // The same pattern on the per-uid storage turns push on for this uid, so the logout has a
        // subscription flag to clear.
        uidStorage.pushDelegate.setValue(uidStorage, PreferenceStorage.UidStorage.delegatedProperties[1], true);
        List<String> events = new ArrayList<>();
        // Every event name the reporter sends is collected in order, so the last one can be
        // checked after the logout.
        EventReporter2 reporter = new EventReporter2(new AnalyticsTracker((name, params) -> events.add(name)));
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        // The scheduler shares the PreferenceStorage that holds the push flag.
        PushSubscriptionScheduler scheduler = new PushSubscriptionScheduler(dispatchers, preferences, () -> null);
        FlagRepository flags = store.flags();
        CurrentAccountProvider currentAccount = new CurrentAccountProvider(preferences, store.retriever);

        // TokenDropper and ClientTokenFetcher each get their own AccountDatabaseHelper, but both
        // use the PassportDatabaseHelper that holds the client token.
        LogoutUseCase logout = new LogoutUseCase(dispatchers, store.retriever,
                new TokenDropper(database, new AccountDatabaseHelper(context), reporter, scheduler, store.retriever),
                new AutoLoginController(new ClientTokenFetcher(database, new AccountDatabaseHelper(context), null, store.updater, reporter),
                        preferences, new AuthProperties.Builder().build()),
                currentAccount, pushSubscriber(dispatchers, database, store, preferences, flags), scheduler, flags, reporter);
        // The result comes back as an Object and is cast to Result to read its value.
        Object result = logout.run(account.uid, null);

        // A successful logout leaves Unit as the value.
        assertEquals(Unit.INSTANCE, ((Result) result).value);
        assertNull(database.clientTokenDao.find(account.uid, "client-id"));
        assertEquals(Boolean.FALSE, uidStorage.pushDelegate.getValue(uidStorage, PreferenceStorage.UidStorage.delegatedProperties[1]));
        assertNull(currentAccount.getCurrentUid());
        // Logout leaves the account in the store, where it is still found by uid.
        assertNotNull(store.retriever.retrieve().getAccountByUid(account.uid));
        // Only the last event is compared, so events reported earlier in the run don't matter.
        assertEquals(AnalyticsEvent.CoreEvent.LOGOUT.toString(), events.get(events.size() - 1));
    }

    /**
     * Builds a PushSubscriber whose subscribe and unsubscribe requests share one HTTP use case,
     * one reporter and the same request factories.
     */
    private static PushSubscriber pushSubscriber(CoroutineDispatchers dispatchers, PassportDatabaseHelper database, AccountsSaverTest store,
            PreferenceStorage preferences, FlagRepository flags) {
        OkHttpRequestUseCase http = new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, new OkHttpClient()));
        AuthReporterImpl backendReporter = new AuthReporterImpl(new AnalyticsTracker(null));
        // Every BaseUrlDispatcher method returns null through this proxy, so no backend URL is
        // configured for the push requests.
        BaseUrlRequestFactory urls = new BaseUrlRequestFactory((BaseUrlDispatcher) Proxy.newProxyInstance(BaseUrlDispatcher.class.getClassLoader(),
                new Class<?>[]{BaseUrlDispatcher.class}, (proxy, method, args) -> null));
        CommonBackendQuery query = new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), new ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        });
        // The subscription DAO uses the database from above, and the WebAmEventReporter takes its
        // flags from the same FlagRepository as the use case.
        return new PushSubscriber(new PushSubscribeRequest(dispatchers, http, backendReporter, new PushSubscribeRequest.RequestFactory(urls, query)),
                new PushUnsubscribeRequest(dispatchers, http, backendReporter, new PushUnsubscribeRequest.RequestFactory(urls, query)),
                new SqlSubscriptionDao(database), store.retriever, new PushTokenProvider(RuntimeEnvironment.getApplication()), new Sha256Base64Hasher(), preferences,
                new WebAmEventReporter(store.eventReporter(), new ReportingFeature(flags)));
    }
}
