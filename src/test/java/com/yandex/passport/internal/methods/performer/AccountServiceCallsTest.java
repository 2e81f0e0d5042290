/*
 * Runs account calls end to end. Each test sends a MethodCall through the facade, which goes
 * through the content provider to a dispatcher built in setUp. The dispatcher's performers answer
 * using the provider dependencies and the backend started in setUp. setUp registers a user, logs
 * in over HTTP for a master token, saves the account and wires the clients, token stores, profile
 * helper and child-code performer. It then installs the dispatcher into the global DI component
 * through a proxy, releases the DI latch and registers the provider, and only after that creates
 * the facade. tearDown stops the backend and clears the global state.
 */
package com.yandex.passport.internal.methods.performer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import backendstub.AccountBackend;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.InvalidTokenException;
import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.api.exception.WrappedPassportException;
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
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.core.accounts.ModernAccountRefresher;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.impl.PassportFacade;
import com.yandex.passport.internal.methods.AutoLoginPropertiesParam;
import com.yandex.passport.internal.methods.BooleanFlagParam;
import com.yandex.passport.internal.methods.ChildUidKey;
import com.yandex.passport.internal.methods.ParentUidKey;
import com.yandex.passport.internal.entities.AuthCode;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest;
import com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.methods.NeedDisplayNameVariantsMethod;
import com.yandex.passport.internal.methods.OAuthTokenStringMethod;
import com.yandex.passport.internal.methods.PassportUidMethod;
import com.yandex.passport.internal.methods.PersonProfileKey;
import com.yandex.passport.internal.methods.TrackUriParam;
import com.yandex.passport.internal.methods.TurboAppAuthPropertiesMethod;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.requester.Requester;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.TurboAppAuthProperties;
import com.yandex.passport.internal.provider.InternalProvider;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.FeatureReporter;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.storage.datastore.TestDataStores;
import com.yandex.passport.internal.upgrader.UpgradeStashUpdater;
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase;
import com.yandex.passport.internal.usecase.GetChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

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
 * Calls sent through the account provider that the dispatcher hands to performers over the
 * provider dependencies: auto-login, token drop, the account's web pages, turbo-app user info and
 * the person profile, answered by the stand-in account backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Started in setUp and stopped in tearDown. The accounts, tracks and codes it holds are what
     * the calls see and what the assertions read back.
     */
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient http = new OkHttpClient();
    private final PreferenceStorage storage = new PreferenceStorage(context);
    /**
     * The client id and secret go both to the backend client and to client-token requests. Tokens
     * are stored per client id, which is why the drop test looks one up by "client-id".
     */
    private final Credentials3 credentials = new Credentials3("client-id", "client-secret");
    /**
     * A bundle of account-store pieces (updater, retriever, reporter, helper, flags) shared by the
     * wiring below and rebuilt in each setUp.
     */
    private AccountsSaverTest store;
    private PassportFacade facade;
    /**
     * The production uid of the one account registered and saved in setUp.
     */
    private Uid uid;

    @Before
    public void setUp() throws Exception {
        // Every request, URL factory and client below points at this base URL.
        String url = backend.start();
        // The backend gives the new user a numeric uid, which becomes a production Uid here.
        uid = Uid.Factory.from(Environment.PRODUCTION, backend.addAccount("ivan", "secret").uid);
        String masterToken;
        // A password login over plain OkHttp. The JSON answer's x_token is the master token the
        // saved account will hold. try-with-resources closes the response.
        try (Response response = http.newCall(new Request.Builder().url(url + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        store = new AccountsSaverTest();
        // Minimal user info JSON for the saved account: the backend's uid, a display name and
        // login, primary alias type 1 and an empty avatar URL.
        String body = "{\"uid\":" + uid.value + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"ivan\"}";
        // Saves the account with its master token and an empty stash. This happens before the
        // dispatcher is built, so every test starts with this one account on the device.
        new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION, new MasterToken(masterToken),
                UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null), new AnalyticsEvent.Event("test"), true);

        // Built with the same production credentials. These properties also feed the locale
        // helper, the auto-login controller, the dependencies and the child-code performer.
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        // URLs from the other test, built on the backend's base URL.
        GetTokenPaymentAuthTest.FixedUrls urls = new GetTokenPaymentAuthTest.FixedUrls(url);
        ContextUtils contextUtils = new ContextUtils(context, new LocaleHelper(properties));
        AnalyticsHelper analytics = new AnalyticsHelper(context, () -> new AnalyticalIdentifiers("device-1", null), null, null);
        com.yandex.passport.common.common.ClientCredentials app = app();
        // One backend client and one browser client, both keyed by the production environment id,
        // so production is the only environment the chooser maps. Both share the HTTP client,
        // URLs, context utils, analytics and app credentials.
        ClientChooser chooser = new ClientChooser(
                Collections.singletonMap(Environment.PRODUCTION.getId(), new BackendClient(http, new Requester(Environment.PRODUCTION, urls), credentials,
                        new BackendParser(null, null), null, analytics, contextUtils, app)),
                Collections.singletonMap(Environment.PRODUCTION.getId(), new BrowserClient(credentials, Environment.PRODUCTION, urls, contextUtils,
                        analytics, new TldResolver(), app)));
        PassportDatabaseHelper database = new PassportDatabaseHelper(context);
        // Fetches client tokens through the chooser and keeps them in the database that the drop
        // test later queries.
        ClientTokenFetcher tokens = new ClientTokenFetcher(database, new AccountDatabaseHelper(context), chooser, store.updater, store.reporter);
        // The tracker's callback ignores every event, so nothing is reported anywhere.
        EventReporter2 reporter = new EventReporter2(new AnalyticsTracker((name, params) -> { }));
        // Drops tokens from the same database. Its push scheduler uses the same preference storage
        // whose per-uid push flag the push test reads.
        TokenDropper dropper = new TokenDropper(database, new AccountDatabaseHelper(context), reporter,
                new PushSubscriptionScheduler(null, storage, null), store.retriever);
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        CommonBackendQuery query = new CommonBackendQuery(new AnalyticalIdentifiers("device-1", "uuid"), app);
        // Request built on the shared HTTP client, URL factory and common query; it goes to the
        // profile helper below.
        AuthXTokenRequest authUrls = new AuthXTokenRequest(dispatchers, new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, http)),
                new AuthReporterImpl(new AnalyticsTracker(null)), new AuthXTokenRequest.RequestFactory(new BaseUrlRequestFactory(urls), query));
        // The helper gets its own account synchronizer, built by synchronizer against the same
        // backend, plus the shared storage, reporter and request above.
        PersonProfileHelper profiles = new PersonProfileHelper(context, store.retriever, chooser, synchronizer(urls, query, contextUtils), storage,
                new TimeUtils(), contextUtils, reporter, authUrls, new FeatureReporter(store.eventReporter(), new ReportingFeature(store.flags())));
        // The dependencies handed to the dispatcher: storage, store pieces, chooser, properties,
        // the auto-login controller, the reporter, the token fetcher and dropper, the profile
        // helper and the track helper. The remaining positions are null.
        ProviderDependencies dependencies = new ProviderDependencies(storage, store.retriever, store.updater, chooser, properties, null,
                new AutoLoginController(tokens, storage, properties), reporter, tokens, dropper, null, null, null, null, null, null, profiles, null, new AuthorizationInTrackHelper(context, chooser, store.retriever),
                null, null);
        // The dispatcher is built by reflection through the first constructor getConstructors
        // returns, which takes 29 arguments. Only the first two and the last are set; every other
        // argument is null.
        Object[] arguments = new Object[29];
        arguments[0] = dependencies;
        arguments[1] = new DiaryReportingDependencies(new DearDiaryFeature(store.flags()), new TimeUtils(), null, null, dispatchers);
        // The child-code performer fills the last slot and sends its request through the same HTTP
        // stack, URLs and query as the rest.
        arguments[28] = new GetChildCodePerformer(new GetChildCodeByUidParentUseCase(dispatchers, new GetChildCodeByUidParentRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, http)), new AuthReporterImpl(new AnalyticsTracker(null)),
                new GetChildCodeByUidParentRequest.ResultTransformer(), new GetChildCodeByUidParentRequest.RequestFactory(new BaseUrlRequestFactory(urls), query)),
                properties, store.retriever));
        MethodPerformDispatcher dispatcher = (MethodPerformDispatcher) MethodPerformDispatcher.class.getConstructors()[0].newInstance(arguments);
        // The global DI component becomes a proxy whose every method returns the dispatcher,
        // whatever it was asked for.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> dispatcher);
        // Counted down only after the component is set, so anything waiting on the latch finds the
        // proxy in place.
        PassportDi.latch.countDown();
        // Registers the provider under the authority the facade derives from the context, so
        // facade calls reach it.
        Robolectric.setupContentProvider(InternalProvider.class, PassportFacade.getProviderUri(context).getAuthority());
        facade = new PassportFacade(context);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clearing the static component and the in-process flag stops this test's wiring from
        // reaching the next test.
        PassportDi.passportProcessGlobalComponent = null;
        InternalProvider.isInPassportProcess = false;
    }

    @Test
    public void autoLoginSwitchIsReadBack() throws Exception {
        // A freshly saved account has auto-login on, so the disabled flag reads false until it is
        // switched off.
        assertFalse(facade.call(new MethodCall.IsAutoLoginDisabledMethod(uidBundle(uid))));

        switchAutoLoginOff();

        assertTrue(facade.call(new MethodCall.IsAutoLoginDisabledMethod(uidBundle(uid))));
    }

    @Test
    public void autoLoginTakesTheAccountUnlessItsAutoLoginIsSwitchedOff() throws Exception {
        // The filter limits auto-login to production accounts, and the one saved account matches
        // it.
        LoginProperties properties = new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build();

        AccountData account = facade.call(new MethodCall.TryAutoLoginMethod(properties));

        assertEquals(uid, account.uid);
        switchAutoLoginOff();
        try {
            facade.call(new MethodCall.TryAutoLoginMethod(properties));
            fail("an account whose auto-login is switched off was logged in");
        } catch (Exception expected) {
            assertTrue(expected instanceof PassportErrorException);
        }
    }

    @Test
    public void droppedTokensAreGoneAndAnUnknownAccountIsRefused() throws Exception {
        // Fetching a client token first gives the drop something to remove.
        facade.call(new MethodCall.GetTokenMethod(uid, credentials, null));

        facade.call(new MethodCall.DropAllTokensByUidMethod(uidBundle(uid)));

        // After the drop, the database holds no token for this account and client id.
        assertNull(new PassportDatabaseHelper(context).clientTokenDao.find(uid, "client-id"));
        try {
            // Uid 404 was never saved, so the drop is refused with AccountNotFoundException.
            facade.call(new MethodCall.DropAllTokensByUidMethod(uidBundle(Uid.Factory.from(Environment.PRODUCTION, 404))));
            fail("tokens were dropped for an account the device doesn't hold");
        } catch (Exception expected) {
            assertTrue(expected instanceof AccountNotFoundException);
        }
    }

    @Test
    public void droppingAClientTokenDropsItsAccountsPushSubscription() throws Exception {
        ClientToken token = facade.call(new MethodCall.GetTokenMethod(uid, credentials, null));
        PreferenceStorage.UidStorage uidStorage = storage.forUid(uid);
        // Sets the per-uid push flag through its delegate, passing delegatedProperties[1] as the
        // property, the same one the read below uses.
        uidStorage.pushDelegate.setValue(uidStorage, PreferenceStorage.UidStorage.delegatedProperties[1], true);

        // The drop names only the token's value, yet it clears the push flag of the account that
        // owns the token.
        facade.call(new MethodCall.DropTokenMethod(new ClientToken(token.value, "")));

        assertEquals(Boolean.FALSE, uidStorage.pushDelegate.getValue(uidStorage, PreferenceStorage.UidStorage.delegatedProperties[1]));
    }

    @Test
    public void managementUrlOpensTheProfileSignedIn() throws Exception {
        // The page URL carries a track_id. The backend's record of that track names the account's
        // login, which shows the page opens signed in.
        Uri page = facade.call(new MethodCall.GetAccountManagementUrlMethod(uidBundle(uid)));

        assertEquals("ivan", backend.track(page.getQueryParameter("track_id")).login);
    }

    @Test
    public void anonymizedUserInfoNamesNoLoginAndDiffersPerApp() throws Exception {
        // Two turbo apps for the same account. Each answer is a JWT whose claims payload decodes.
        JSONObject weather = payload(facade.call(new MethodCall.GetAnonymizedUserInfoMethod(turboApp("weather"))));
        JSONObject maps = payload(facade.call(new MethodCall.GetAnonymizedUserInfoMethod(turboApp("maps"))));

        assertEquals("weather", weather.getString("turboapp_id"));
        // The claims name the app and the first requested scope but carry no login field, and
        // psuid differs between the two apps.
        assertEquals("login:email", weather.getJSONArray("scopes").getString(0));
        assertFalse(weather.has("login"));
        assertNotEquals(weather.getString("psuid"), maps.getString("psuid"));
    }

    @Test
    public void accountPageAndTurboAppInfoAreRefusedForAnAccountTheDeviceDoesNotHold() throws Exception {
        // Uid 404 is not saved on the device, so both the turbo-app call and the page call must
        // fail with AccountNotFoundException.
        Uid stranger = Uid.Factory.from(Environment.PRODUCTION, 404);
        Bundle turboApp = new Bundle();
        TurboAppAuthPropertiesMethod.INSTANCE.writeToBundle(turboApp, new TurboAppAuthProperties(stranger, "weather", Arrays.asList("login:email")));
        try {
            facade.call(new MethodCall.GetAnonymizedUserInfoMethod(turboApp));
            fail("turbo-app info was given for an account the device doesn't hold");
        } catch (Exception expected) {
            assertTrue(expected instanceof AccountNotFoundException);
        }
        try {
            facade.call(new MethodCall.GetAccountManagementUrlMethod(uidBundle(stranger)));
            fail("a page was opened for an account the device doesn't hold");
        } catch (Exception expected) {
            assertTrue(expected instanceof AccountNotFoundException);
        }
    }

    @Test
    public void turboAppUserInfoIsOfTheTokensAccountAndAForeignTokenIsRefused() throws Exception {
        // The client token is fetched first, and the user info call resolves it back to its
        // account's uid.
        ClientToken token = facade.call(new MethodCall.GetTokenMethod(uid, credentials, null));

        JSONObject info = payload(facade.call(new MethodCall.GetTurboAppUserInfoMethod(turboAppToken(token.value))));

        assertEquals(uid.value, info.getLong("uid"));
        try {
            // A token the backend never issued is refused with InvalidTokenException.
            facade.call(new MethodCall.GetTurboAppUserInfoMethod(turboAppToken("not-a-token")));
            fail("user info was given for a token the backend never issued");
        } catch (Exception expected) {
            assertTrue(expected instanceof InvalidTokenException);
        }
    }

    @Test
    public void updatedPersonProfileIsReadBack() throws Exception {
        Bundle update = uidBundle(uid);
        // The update writes a profile into the uid bundle, and the read below must return its last
        // name and display name.
        PersonProfileKey.INSTANCE.writeToBundle(update, new PersonProfile("Ivan P.", "Ivan", "Petrov", "1990-01-02", "m", null));

        facade.call(new MethodCall.UpdatePersonProfileMethod(update));

        Bundle read = uidBundle(uid);
        // The read bundle sets the display-name-variants flag to false.
        NeedDisplayNameVariantsMethod.INSTANCE.writeToBundle(read, Boolean.FALSE);
        PersonProfile profile = facade.call(new MethodCall.GetPersonProfileMethod(read));
        assertEquals("Petrov", profile.lastName);
        assertEquals("Ivan P.", profile.displayName);
    }

    @Test
    public void childCodeIsIssuedForTheChildWithTheParentsAccount() throws Exception {
        // A second account registered only with the backend, never saved on the device. The call
        // carries its uid as the child and the saved account as the parent.
        long child = backend.addAccount("kid", "secret").uid;
        Bundle call = new Bundle();
        ChildUidKey.INSTANCE.writeToBundle(call, Uid.Factory.from(Environment.PRODUCTION, child));
        ParentUidKey.INSTANCE.writeToBundle(call, uid);

        AuthCode code = facade.call(new MethodCall.GetChildCodeByUidParentMethod(call));

        // The backend maps the issued code back to the child's uid, not the parent's.
        assertEquals(Long.valueOf(child), backend.authCodeOwner(code.getCode()));
    }

    private void switchAutoLoginOff() throws Exception {
        // Writes true as the boolean flag in the uid bundle, which switches auto-login off for the
        // account. Later calls in the same test see the change.
        Bundle call = uidBundle(uid);
        BooleanFlagParam.INSTANCE.writeToBundle(call, Boolean.TRUE);
        facade.call(new MethodCall.SetAutoLoginDisabledMethod(call));
    }

    @Test
    public void accountAcceptsTheLoginWaitingOnItsTrackOnce() throws Exception {
        // A fresh backend track, passed as a URI whose query holds its track_id.
        String trackId = backend.newTrack();
        Bundle call = uidBundle(uid);
        TrackUriParam.INSTANCE.writeToBundle(call, Uri.parse("/auth?track_id=" + trackId));

        // The first accept ties the track to this account's uid on the backend.
        assertTrue(facade.call(new MethodCall.AcceptAuthInTrackMethod(call)));
        assertEquals(Long.valueOf(uid.value), backend.track(trackId).uid);
        // The backend's refusal reaches the caller as a Passport exception carrying its message.
        try {
            // The same track a second time is refused with a track.invalid error.
            facade.call(new MethodCall.AcceptAuthInTrackMethod(call));
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof WrappedPassportException);
            assertTrue(expected.getMessage().contains("track.invalid"));
        }
    }

    private static Bundle uidBundle(Uid uid) {
        // A bundle holding only the uid, the form most calls here take; callers add further keys
        // to it.
        Bundle call = new Bundle();
        PassportUidMethod.INSTANCE.writeToBundle(call, uid);
        return call;
    }

    private Bundle turboApp(String app) {
        // Turbo-app properties for the saved account with two scopes. The anonymized info test
        // expects the first scope to come back first.
        Bundle call = new Bundle();
        TurboAppAuthPropertiesMethod.INSTANCE.writeToBundle(call, new TurboAppAuthProperties(uid, app, Arrays.asList("login:email", "login:info")));
        return call;
    }

    private static Bundle turboAppToken(String token) {
        // A token-based call: the environment under the auto-login key and the token as a plain
        // string.
        Bundle call = new Bundle();
        AutoLoginPropertiesParam.INSTANCE.writeToBundle(call, Environment.PRODUCTION);
        OAuthTokenStringMethod.INSTANCE.writeToBundle(call, token);
        return call;
    }

    /** The claims of a JWT. */
    private static JSONObject payload(ClientToken jwt) throws Exception {
        // A JWT is three dot-separated Base64url parts, and index 1 holds the claims JSON, decoded
        // as UTF-8. split takes a regex, hence the escaped dot.
        return new JSONObject(new String(Base64.decode(jwt.value.split("\\.")[1], Base64.URL_SAFE), "UTF-8"));
    }

    private static com.yandex.passport.common.common.ClientCredentials app() {
        // Application credentials shared by the backend client, the browser client and the common
        // query.
        return new com.yandex.passport.common.common.ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        };
    }

    /** Account refresh from the stand-in backend, as AccountSynchronizerTest builds it. */
    private AccountSynchronizer synchronizer(GetTokenPaymentAuthTest.FixedUrls urls, CommonBackendQuery query, ContextUtils contextUtils) {
        // New dispatchers and an HTTP stack over the shared client. Every request below uses the
        // same URL factory and common query.
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        OkHttpRequestUseCase requests = new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, http));
        AuthReporterImpl backendReporter = new AuthReporterImpl(new AnalyticsTracker(null));
        BaseUrlRequestFactory factory = new BaseUrlRequestFactory(urls);
        // One user-info request serves both the refresher and the mega user info use case.
        GetUserInfoRequest userInfoRequest = new GetUserInfoRequest(dispatchers, requests, backendReporter,
                new GetUserInfoRequest.ResponseTransformer(new TimeUtils()), new GetUserInfoRequest.ResultTransformer(),
                TestDataStores.tombstones(), new GetUserInfoRequest.RequestFactory(factory, query));
        // Upgrade status writes through the store's updater, with a stash updater over it, and
        // reports through the store's event reporter.
        UpgradeStatusUseCase upgrader = new UpgradeStatusUseCase(dispatchers, store.retriever,
                new CompleteStatusRequest(dispatchers, requests, backendReporter, new CompleteStatusRequest.RequestFactory(factory, query),
                        TestDataStores.tombstones()),
                contextUtils, new UpgradeStashUpdater(store.updater, new TimeUtils()),
                new AccountUpgradeReporter(store.eventReporter(), new ReportingFeature(store.flags())));
        PassportDatabaseHelper database = new PassportDatabaseHelper(context);
        // The refresher gets the user-info request, the upgrade use case, children info over the
        // same database and an English locale supplier.
        ModernAccountRefresher refresher = new ModernAccountRefresher(dispatchers, 0L, store.updater, new TimeUtils(), userInfoRequest, upgrader,
                new GetChildrenInfoUseCase(dispatchers, new GetChildrenInfoRequest(dispatchers, requests, backendReporter,
                        new GetChildrenInfoRequest.RequestFactory(factory, query), TestDataStores.tombstones()), database),
                new EventReporter(new AnalyticsTracker(null)), new GetMegaUserInfoUseCase(dispatchers, userInfoRequest),
                new MegaUserInfoFeature(store.flags()), database, () -> Locale.ENGLISH);
        // A synchronizer over the store's helper and retriever; its sync reporter's tracker
        // ignores every event.
        return new AccountSynchronizer(context, store.helper, refresher, null, null, null, store.retriever,
                new SyncReporter(new AnalyticsTracker((name, params) -> { })));
    }
}
