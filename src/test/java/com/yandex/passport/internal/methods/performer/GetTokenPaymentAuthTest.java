/*
 * Drives a token request through PassportFacade and the content provider for a client that the
 * backend marks as needing payment auth. The first call must fail with
 * PaymentAuthRequiredException and emit payment_auth.required. The test then reads the pending
 * context id for the master token, confirms it at the backend and repeats the call with
 * PaymentAuthArguments carrying that id. The returned token must belong to the created uid. The
 * provider is wired through a reflectively built MethodPerformDispatcher behind a proxy global
 * component, and tearDown resets that static state.
 */
package com.yandex.passport.internal.methods.performer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import backendstub.AccountBackend;

import com.yandex.passport.api.exception.PaymentAuthRequiredException;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.impl.PassportFacade;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.provider.InternalProvider;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A token call for a client that needs a payment confirmed is refused with payment auth until the user confirms it. */
@RunWith(RobolectricTestRunner.class)
public class GetTokenPaymentAuthTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        backend.stop();
        PassportDi.passportProcessGlobalComponent = null;
        InternalProvider.isInPassportProcess = false;
    }

    @Test
    public void tokenWaitsForTheConfirmedPayment() throws Exception {
        String url = backend.start();
        long uidValue = backend.addAccount("ivan", "secret").uid;
        // This must happen before the first token call so that the backend refuses it.
        backend.requirePaymentAuth("client-id");
        String masterToken;
        // Try-with-resources closes the response after x_token is read from its JSON body.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        // The fields of AccountsSaverTest supply the account helper, retriever, updater, reporter
        // and flags used below.
        AccountsSaverTest store = new AccountsSaverTest();
        Uid uid = Uid.Factory.from(Environment.PRODUCTION, uidValue);
        store.helper.save(new AccountRow("ivan", masterToken, uid.serialize(),
                "{\"uid\":" + uidValue + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, null, null, null, null));
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        // FixedUrls sends every kind of request to the backend URL.
        ClientChooser chooser = new ClientChooser(new OkHttpClient(), new FixedUrls(url), properties);
        // The fetcher is given both database helpers, the chooser and the store's updater and
        // reporter.
        ClientTokenFetcher tokens = new ClientTokenFetcher(new PassportDatabaseHelper(context), new AccountDatabaseHelper(context), chooser,
                store.updater, store.reporter);
        List<String> events = new ArrayList<>();
        // Values are given only for preferences, retriever, updater, chooser, properties, the
        // event reporter and the token fetcher; every other argument is null.
        ProviderDependencies dependencies = new ProviderDependencies(new PreferenceStorage(context), store.retriever, store.updater, chooser,
                properties, null, null, new EventReporter2(new AnalyticsTracker((name, params) -> events.add(name))), tokens, null, null, null, null, null, null, null, null, null, null, null, null);
        // The first public constructor takes 29 arguments. Slot 0 holds the provider dependencies,
        // slot 1 the diary dependencies, and all others stay null.
        Object[] arguments = new Object[29];
        arguments[0] = dependencies;
        arguments[1] = new DiaryReportingDependencies(new DearDiaryFeature(store.flags()), new TimeUtils(), null, null, new CoroutineDispatchers());
        MethodPerformDispatcher dispatcher = (MethodPerformDispatcher) MethodPerformDispatcher.class.getConstructors()[0].newInstance(arguments);
        // The proxy returns the dispatcher for whatever component method is called.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> dispatcher);
        PassportDi.latch.countDown();
        Robolectric.setupContentProvider(InternalProvider.class, PassportFacade.getProviderUri(context).getAuthority());
        PassportFacade facade = new PassportFacade(context);

        // fail throws an AssertionError, which is not an Exception, so if a token comes back it
        // escapes the catch and the test fails.
        try {
            facade.call(new MethodCall.GetTokenMethod(uid, new Credentials3("client-id", "client-secret"), null));
            fail("a token was given before the payment was confirmed");
        } catch (Exception expected) {
            // Any other exception is caught too, and then fails this instanceof check.
            assertTrue(expected instanceof PaymentAuthRequiredException);
        }
        assertTrue(events.contains("payment_auth.required"));
        // The backend keeps the pending context per master token; confirming it lets the next call
        // through.
        String contextId = backend.pendingPaymentAuthOf(masterToken);
        backend.confirmPaymentAuth(contextId);

        // The retry carries a payment-auth URL on the backend, the confirmed context id and an
        // empty list.
        ClientToken token = facade.call(new MethodCall.GetTokenMethod(uid, new Credentials3("client-id", "client-secret"),
                new PaymentAuthArguments(url + "/payment_auth/", contextId, Collections.emptyList())));

        // The backend must map the token value to the uid that the account was created with.
        assertEquals(Long.valueOf(uidValue), backend.clientTokenOwner(token.value));
    }

    /** Every base URL points at the stand-in backend. */
    static final class FixedUrls implements BaseUrlDispatcher {
        /**
         * Set once at construction; every method returns it whatever environment, client id or tld
         * is passed.
         */
        private final String url;

        FixedUrls(String url) {
            this.url = url;
        }

        /**
         * prepare has nothing to do here.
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
