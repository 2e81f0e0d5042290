/*
 * Runs BouncerActivity against an AccountBackend server and checks the whole path from tapping an
 * account in its chooser to the activity's result. The test logs in to the server to get a real
 * master token and stores that account next to a second one. It wires a GetClientTokenUseCase
 * whose requests go to the server, and hands it to the activity through GetClientTokenActor along
 * with VerifyResultActor. After the tap it waits for the activity to finish. It then checks the
 * result intent, the model's last BouncerResult, the server's record of who owns the issued client
 * token, and the current account. The helpers list, row and shows search the laid-out view tree
 * for the row to tap.
 */
package com.yandex.passport.internal.ui.bouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.api.LoginResult;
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
import com.yandex.passport.internal.entities.Uid;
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

/** An account picked in the chooser the bouncer shows comes back as the bouncer's result with its client token, and becomes the current one. */
@RunWith(RobolectricTestRunner.class)
public class BouncerAccountResultTest {
    /**
     * A fresh server, HTTP client and context handle for each test instance; tearDown stops the
     * server every time.
     */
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
        // A password login against the server gives a master token it recognises, so the later
        // client-token request for this account can succeed.
        try (Response login = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(login.body().string()).getString("x_token");
        }
        // Switching accounts without the challenge page.
        context.getSharedPreferences("experiments_overrides", 0).edit().putString("challenge_on_account_change", "0").commit();
        AccountsSaverTest store = new AccountsSaverTest();
        // A second stored account, so the chooser lists more than ivan.
        BouncerActivityTest.save(store, 7, "olga");
        // The display name and the login are both ivan, which is the exact text the row search
        // matches.
        String body = "{\"uid\":" + uid + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"ivan\"}";
        MasterAccount ivan = new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
                new MasterToken(masterToken), UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null),
                new AnalyticsEvent.Event("test"), true);

        // Every method that returns a String answers with the server's URL and every other method
        // returns null, so all URL lookups lead to the server without implementing each method.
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
        // The client-token request goes out through the same OkHttp client used for the login,
        // built from the same URLs and app credentials.
        GetClientTokenByMasterTokenRequest request = new GetClientTokenByMasterTokenRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client)),
                new AuthReporterImpl(new AnalyticsTracker(null)),
                new GetClientTokenByMasterTokenRequest.ResponseParser(),
                new GetClientTokenByMasterTokenRequest.ResultTransformer(new AnalyticsTracker((name, params) -> { })),
                new GetClientTokenByMasterTokenRequest.RequestFactory(new BaseUrlRequestFactory(urls),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), app)));
        PreferenceStorage preferences = new PreferenceStorage(context);
        // Credentials are set for PRODUCTION only, the environment both stored accounts use.
        GetClientTokenUseCase clientTokens = new GetClientTokenUseCase(dispatchers,
                new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build(),
                new PassportDatabaseHelper(context).clientTokenDao, new AccountDatabaseHelper(context), store.updater, store.reporter,
                request, urls, new PassportDatabaseHelper(context), new PushSubscriptionScheduler(dispatchers, preferences, () -> null),
                store.flags());

        // These two actors tie the activity to this test's client-token use case, URL dispatcher
        // and current-account preferences.
        BouncerActivity activity = BouncerActivityTest.open(store, BouncerActivityTest.request(), new GetClientTokenActor(clientTokens),
                new VerifyResultActor(store.flags(), urls, new CurrentAccountProvider(preferences, store.retriever)));
        // The model is kept so its last BouncerResult can be read once the activity has finished.
        BouncerModel model = activity.viewModel.loginModelComponent.getModel();
        // The renderer shows the chooser in the activity's slot; the user taps ivan's row.
        assertSame(activity.renderer.roundaboutSlab, activity.ui.binding.getCurrent());
        assertSame(activity.renderer.roundaboutSlab.getView(), activity.ui.binding.view.getChildAt(0));
        // Polls for up to ten seconds. Each pass runs pending main-thread work, then measures and
        // lays out the window at 1080 by 1920 so the RecyclerView attaches its rows, then searches
        // them. The short sleep leaves time for background work between passes.
        View row = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (row == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            row = row(list(activity.ui.binding.view), "ivan");
            Thread.sleep(20);
        }
        assertTrue("no row for ivan", row != null);
        // The click comes only after a row was found in the laid-out list, since row sees attached
        // children only.
        row.performClick();
        deadline = System.currentTimeMillis() + 10_000;
        // Waits up to ten seconds for the activity to finish, which is the point by which its
        // result intent has been set.
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        // The result intent and code are parsed the same way a caller of the activity would parse
        // them.
        LoginResult loggedIn = LoginResult.LoginResultParser.fromIntent(shadowOf(activity).getResultIntent(), shadowOf(activity).getResultCode());
        assertTrue(String.valueOf(loggedIn), loggedIn instanceof LoginResult.LoggedInResult);
        assertEquals(ivan.uid, Uid.Factory.from(((LoginResult.LoggedInResult) loggedIn).uid));
        BouncerResult result = model.actions.getValue().result;
        assertTrue(String.valueOf(result), result instanceof BouncerResult.Success);
        BouncerResult.Success success = (BouncerResult.Success) result;
        assertEquals(ivan.uid, success.masterAccount.getUid());
        // The server, not the app, confirms that the returned client token was issued for ivan's
        // uid.
        assertEquals(Long.valueOf(uid), backend.clientTokenOwner(success.clientToken.value));
        // Picking the account must also have made it the current one in the preferences.
        assertEquals(ivan.uid, new CurrentAccountProvider(preferences, store.retriever).getCurrentUid());
    }

    /**
     * Depth-first search for the first RecyclerView at or under view; returns null when there is
     * none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = list(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The list's row that shows the name. */
    private static View row(RecyclerView list, String name) {
        // Only children that are currently attached get checked, so rows that are not laid out are
        // missed; a null list gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * True when view or any of its descendants is a TextView whose whole text equals name; text
     * that merely contains the name does not count.
     */
    private static boolean shows(View view, String name) {
        if (view instanceof TextView) {
            return name.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
