package com.yandex.passport.internal.ui.bouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;

import backendstub.AccountBackend;

import java.lang.reflect.Proxy;
import java.util.Collections;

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

/** An account picked in the chooser comes back as the bouncer's result with its client token, and becomes the current one. */
@RunWith(RobolectricTestRunner.class)
public class BouncerAccountResultTest {
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient client = new OkHttpClient();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pickedAccountIsTheResultWithItsClientToken() throws Exception {
        String baseUrl = backend.start();
        long uid = backend.addAccount("ivan", "secret").uid;
        String masterToken;
        try (Response login = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(login.body().string()).getString("x_token");
        }
        // Switching accounts without the challenge page.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("challenge_on_account_change", "0").commit();
        AccountsSaverTest store = new AccountsSaverTest();
        BouncerActivityTest.save(store, 7, "olga");
        String body = "{\"uid\":" + uid + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"ivan\"}";
        MasterAccount ivan = new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
                new MasterToken(masterToken), UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null),
                new AnalyticsEvent.Event("test"), true);

        BaseUrlDispatcher urls = (BaseUrlDispatcher) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BaseUrlDispatcher.class},
                (proxy, method, args) -> method.getReturnType() == String.class ? baseUrl : null);
        ClientCredentials app = new ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        };
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        GetClientTokenByMasterTokenRequest request = new GetClientTokenByMasterTokenRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client)),
                new AuthReporterImpl(new AnalyticsTracker(null)),
                new GetClientTokenByMasterTokenRequest.ResponseParser(),
                new GetClientTokenByMasterTokenRequest.ResultTransformer(new AnalyticsTracker((name, params) -> { })),
                new GetClientTokenByMasterTokenRequest.RequestFactory(new BaseUrlRequestFactory(urls),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), app)));
        PreferenceStorage preferences = new PreferenceStorage(context);
        GetClientTokenUseCase clientTokens = new GetClientTokenUseCase(dispatchers,
                new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build(),
                new PassportDatabaseHelper(context).clientTokenDao, new AccountDatabaseHelper(context), store.updater, store.reporter,
                request, urls, new PassportDatabaseHelper(context), new PushSubscriptionScheduler(dispatchers, preferences, () -> null),
                store.flags());

        BouncerActivity activity = BouncerActivityTest.open(store, BouncerActivityTest.request(), new GetClientTokenActor(clientTokens),
                new VerifyResultActor(store.flags(), urls, new CurrentAccountProvider(preferences, store.retriever)));
        BouncerModel model = activity.viewModel.loginModelComponent.getModel();
        activity.wishSource.send(new BouncerWish.AccountSelected(ivan));
        long deadline = System.currentTimeMillis() + 10_000;
        while (model.actions.getValue().result == BouncerResult.Idle.INSTANCE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        BouncerResult result = model.actions.getValue().result;
        assertTrue(String.valueOf(result), result instanceof BouncerResult.Success);
        BouncerResult.Success success = (BouncerResult.Success) result;
        assertEquals(ivan.uid, success.masterAccount.getUid());
        assertEquals(Long.valueOf(uid), backend.clientTokenOwner(success.clientToken.value));
        assertEquals(ivan.uid, new CurrentAccountProvider(preferences, store.retriever).getCurrentUid());
    }
}
