/*
 * Runs the token manager against a local account backend. setUp creates an account and logs in
 * with its password to get a master token. It stores the account row and wires the account
 * module's method dispatcher and content provider to that backend. The tests exchange, drop and
 * re-exchange a client token, and check that failures come back as PassportError. With exchange
 * turned off, the payer's own token must be returned. settle() and error() read promises
 * synchronously, and tearDown undoes the static wiring so it does not reach later tests.
 */
package ixvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.async.Promise;
import backendstub.AccountBackend;
import bindings.PassportError;
import bindings.TokenInfo;
import payment.kit.Payer;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.impl.PassportFacade;
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.provider.InternalProvider;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.lang.reflect.Proxy;

import kotlin.Unit;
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

/** The payment module's token manager gets the account's client token through the account module, drops it and gets a new one. */
@RunWith(RobolectricTestRunner.class)
public class PassportOauthTokenManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountBackend backend = new AccountBackend();
    /**
     * The uid the backend assigns to the created account; the payer's uid and the token owners are
     * compared with it.
     */
    private long uidValue;

    @Before
    public void setUp() throws Exception {
        String url = backend.start();
        uidValue = backend.addAccount("ivan", "secret").uid;
        String masterToken;
        // Posts the login and password as a form to the password endpoint. The response's x_token
        // is the master token stored with the account, and try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        AccountsSaverTest store = new AccountsSaverTest();
        // The stored account's uid uses the production environment. Its serialized form goes into
        // the row next to a minimal JSON of uid, display name, alias type and an empty avatar URL.
        Uid uid = Uid.Factory.from(Environment.PRODUCTION, uidValue);
        store.helper.save(new AccountRow("ivan", masterToken, uid.serialize(),
                "{\"uid\":" + uidValue + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, null, null, null, null));
        AuthProperties properties = new AuthProperties.Builder().build();
        // FixedUrls sends the requests of every environment to the local backend.
        ClientChooser chooser = new ClientChooser(new OkHttpClient(), new FixedUrls(url), properties);
        PassportDatabaseHelper database = new PassportDatabaseHelper(context);
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        ClientTokenFetcher tokens = new ClientTokenFetcher(database, new AccountDatabaseHelper(context), chooser, store.updater, store.reporter);
        TokenDropper dropper = new TokenDropper(database, new AccountDatabaseHelper(context), store.reporter,
                new PushSubscriptionScheduler(dispatchers, new PreferenceStorage(context), () -> null), store.retriever);
        // The analytics tracker passed here ignores every event it receives.
        ProviderDependencies dependencies = new ProviderDependencies(new PreferenceStorage(context), store.retriever, store.updater, chooser,
                properties, null, null, new EventReporter2(new AnalyticsTracker((name, params) -> { })), tokens, dropper, null, null, null, null,
                null, null, null, null, null, null, null);
        // The dispatcher is built reflectively through its first public constructor with 29
        // arguments. Only the first two are set; the rest stay null.
        Object[] arguments = new Object[29];
        arguments[0] = dependencies;
        arguments[1] = new DiaryReportingDependencies(new DearDiaryFeature(store.flags()), new TimeUtils(), null, null, dispatchers);
        MethodPerformDispatcher dispatcher = (MethodPerformDispatcher) MethodPerformDispatcher.class.getConstructors()[0].newInstance(arguments);
        // The proxy answers every call on the global component with the dispatcher, whatever the
        // method or its arguments.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> dispatcher);
        // The latch is counted down only after the component is set, so anything waiting on it
        // sees the component.
        PassportDi.latch.countDown();
        // Registers InternalProvider under the facade's authority, so provider calls for that
        // authority reach it inside this test process.
        Robolectric.setupContentProvider(InternalProvider.class, PassportFacade.getProviderUri(context).getAuthority());
    }

    @After
    public void tearDown() {
        backend.stop();
        PassportDi.passportProcessGlobalComponent = null;
        // Resets the provider flag together with the global component, so the next setUp starts
        // from the same state.
        InternalProvider.isInPassportProcess = false;
    }

    @Test
    public void exchangedTokenIsTheAccountsAndADroppedOneIsReplaced() {
        // The third argument turns exchange on, and the payer's uid is the stored account's uid.
        PassportOauthTokenManager manager = new PassportOauthTokenManager(context, new Payer("payer-token", String.valueOf(uidValue)), true, false);

        TokenInfo first = (TokenInfo) settle(manager.exchangeOauthToken());
        assertEquals(String.valueOf(uidValue), first.uid);
        assertEquals(Long.valueOf(uidValue), backend.clientTokenOwner(first.oauthToken));
        // The manager keeps the most recently exchanged token in oauthToken.
        assertEquals(first.oauthToken, manager.oauthToken);

        // The drop resolves to TRUE. The next exchange must then return a different token, which
        // the backend still maps to the same account.
        assertEquals(Boolean.TRUE, settle(manager.dropOauthToken()));

        TokenInfo second = (TokenInfo) settle(manager.exchangeOauthToken());
        assertNotEquals(first.oauthToken, second.oauthToken);
        assertEquals(Long.valueOf(uidValue), backend.clientTokenOwner(second.oauthToken));
    }

    @Test
    public void dropBeforeAnyExchangeIsRefusedAndAnUnknownAccountRejectsTheExchange() {
        // Without a prior exchange, a drop is rejected. An exchange for this payer's uid is
        // rejected too, both with PassportError, and no token is kept.
        PassportOauthTokenManager manager = new PassportOauthTokenManager(context, new Payer("payer-token", "999"), true, false);

        assertTrue(error(manager.dropOauthToken()) instanceof PassportError);
        assertTrue(error(manager.exchangeOauthToken()) instanceof PassportError);
        assertNull(manager.oauthToken);
    }

    @Test
    public void withoutExchangeThePayersOwnTokenIsUsed() {
        // With exchange off, the payer's token comes back unchanged and the drop resolves to
        // FALSE.
        PassportOauthTokenManager manager = new PassportOauthTokenManager(context, new Payer("payer-token", "7"), false, false);

        assertEquals("payer-token", ((TokenInfo) settle(manager.exchangeOauthToken())).oauthToken);
        assertEquals(Boolean.FALSE, settle(manager.dropOauthToken()));
    }

    /**
     * Expects the promise to be settled already, so the callbacks run during registration; a
     * promise that is still pending yields null. A rejection is rethrown as an AssertionError with
     * the error as its cause. The lambdas return Unit.INSTANCE because they implement Kotlin
     * functions.
     */
    private static Object settle(Promise<?> promise) {
        Object[] result = new Object[2];
        promise.onSuccess(value -> { result[0] = value; return Unit.INSTANCE; });
        promise.onError(error -> { result[1] = error; return Unit.INSTANCE; });
        if (result[1] != null) {
            throw new AssertionError("rejected", (Throwable) result[1]);
        }
        return result[0];
    }

    /**
     * Returns the rejection of an already settled promise, or null if the promise resolved or is
     * still pending.
     */
    private static Object error(Promise<?> promise) {
        Object[] result = new Object[1];
        promise.onError(error -> { result[0] = error; return Unit.INSTANCE; });
        return result[0];
    }

    /** Every base URL points at the stand-in backend. */
    static final class FixedUrls implements BaseUrlDispatcher {
        private final String url;

        FixedUrls(String url) {
            this.url = url;
        }

        /**
         * prepare does nothing, and every getter returns the one URL whatever environment, client
         * id or tld it is given.
         */
        @Override public void prepare(Environment environment) { }
        @Override public String getBackendUrl(Environment environment) { return url; }
        @Override public String getAppLinkUrl(Environment environment, String clientId) { return url; }
        @Override public String getFrontendUrl(Environment environment, String tld) { return url; }
        @Override public String getSocialUrl(Environment environment) { return url; }
        @Override public String getCloseWebviewUrl(Environment environment) { return url; }
        @Override public String getYandexUrl() { return url; }
        @Override public String getWebamUrl(Environment environment) { return url; }
    }
}
