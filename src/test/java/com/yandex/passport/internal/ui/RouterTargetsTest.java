/*
 * Drives the auto-login, account-not-authorized and links-handling activities under Robolectric.
 * For auto-login, component() starts the account backend and installs a reflective proxy as the
 * process-wide component that answers four getters. currentAccount() then logs an account in on
 * that backend and stores it locally as the current one. The activities work asynchronously, so
 * waitFor pumps the main looper until a condition holds. tearDown stops the backend only if it was
 * started, and clears the global component.
 */
package com.yandex.passport.internal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import backendstub.AccountBackend;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.links.LinksHandlingActivity;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BackendClientTest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.router.RouterParams;

import java.lang.reflect.Proxy;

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

/** The screens the global router opens besides the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RouterTargetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountBackend backend = new AccountBackend();
    private final AccountsSaverTest store = new AccountsSaverTest();
    private final PreferenceStorage preferences = new PreferenceStorage(context);
    private String url;

    @After
    public void tearDown() {
        // Only the auto-login tests call component(), so in the others url stays null and there is
        // no backend to stop.
        if (url != null) {
            backend.stop();
        }
        // The component field is static, and clearing it keeps this test's proxy out of the next
        // test.
        PassportDi.passportProcessGlobalComponent = null;
    }

    /** The graph's auto-login collaborators over the stand-in backend. */
    private void component() throws Exception {
        url = backend.start();
        BaseUrlDispatcher urls = new BackendClientTest.FixedUrls(url);
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        // Every client call goes to the backend's base URL through the fixed URL dispatcher, with
        // the production credentials set just above.
        ClientChooser chooser = new ClientChooser(new OkHttpClient(), urls, properties);
        // The token fetcher and the current account provider share the test store and these
        // preferences with currentAccount(), so they see the account it saves.
        ClientTokenFetcher tokens = new ClientTokenFetcher(new PassportDatabaseHelper(context), new AccountDatabaseHelper(context), chooser,
                store.updater, store.reporter);
        CurrentAccountProvider current = new CurrentAccountProvider(preferences, store.retriever);
        // Any method not named in the switch returns null. A getter with a primitive return type
        // would then throw NullPointerException when called through the proxy.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentAccountManager": return current;
                        case "getClientTokenGettingInteractor": return tokens;
                        case "getPreferenceStorage": return preferences;
                        case "getProperties": return properties;
                        default: return null;
                    }
                });
        // The latch is counted down only after the field is assigned, so code waiting on it reads
        // the proxy rather than null.
        PassportDi.latch.countDown();
    }

    /** An account logged in on the stand-in backend and stored on the device as the current one. */
    private Uid currentAccount() throws Exception {
        long uidValue = backend.addAccount("ivan", "secret").uid;
        String masterToken;
        // Logs in with a plain form post to the backend's password endpoint. The x_token field of
        // the JSON reply is the master token stored with the account.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        Uid uid = Uid.Factory.from(Environment.PRODUCTION, uidValue);
        store.helper.save(new AccountRow("ivan", masterToken, uid.serialize(),
                "{\"uid\":" + uidValue + ",\"display_name\":\"ivan\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, null, null, null, null));
        // The uid is written through the storage's delegated property, and CurrentAccountProvider
        // reads the same PreferenceStorage, so this account becomes the current one.
        preferences.currentAccountUidDelegate.setValue(preferences, PreferenceStorage.delegatedProperties[2], uid);
        return uid;
    }

    private static Intent request() {
        // Reuses the login request bundle that the bouncer tests build, so each activity receives
        // complete login properties in its extras.
        return new Intent().putExtras(BouncerActivityTest.request().toBundle());
    }

    /**
     * Polls for up to 10 s, running queued main-looper tasks and sleeping 20 ms between checks so
     * work on other threads can post back. On timeout it returns without failing, and the
     * assertion that follows reports the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void autoLoginLogsTheCurrentAccountInWithoutAsking() throws Exception {
        component();
        Uid uid = currentAccount();

        AutoLoginActivity activity = Robolectric.buildActivity(AutoLoginActivity.class, request()).setup().get();
        // Finishing without any user step shows that auto-login completed on its own.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LoginResult result = LoginResult.LoginResultParser.fromIntent(shadowOf(activity).getResultIntent(), Activity.RESULT_OK);
        // The result intent holds a logged-in result whose uid is the account stored as current.
        assertEquals(uid, Uid.Factory.from(((LoginResult.LoggedInResult) result).uid));
    }

    @Test
    public void autoLoginWithoutAnAccountOpensTheLoginScreen() throws Exception {
        component();

        AutoLoginActivity activity = Robolectric.buildActivity(AutoLoginActivity.class, request()).setup().get();
        // peek leaves the started intent in place, so the getNext call below still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GlobalRouterActivity.class.getName(), login.getComponent().getClassName());
        // With no current account, the activity hands over to the router with the LOGIN road sign.
        assertEquals(RouterParams.LOGIN, login.getSerializableExtra("ROAD_SIGN_EXTRA"));
    }

    @Test
    public void notAuthorizedAccountLogsInAgainOnTheButton() {
        // This test runs without component(), so the global component stays null throughout.
        AccountNotAuthorizedActivity activity = Robolectric.buildActivity(AccountNotAuthorizedActivity.class, request()).setup().get();

        activity.actionButton.performClick();

        // The button starts the router for a result, and the login properties it passes keep
        // production as the primary environment.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GlobalRouterActivity.class.getName(), login.getComponent().getClassName());
        LoginProperties properties = login.getParcelableExtra(LoginProperties.KEY);
        assertEquals(Environment.PRODUCTION, properties.filter.primaryEnvironment);
        // The activity stays open while the login screen it started is running.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void staffLinkOpensInTheBrowser() {
        Uri link = Uri.parse("https://staff.example/person");
        Intent intent = new Intent(Intent.ACTION_VIEW, link);

        // The activity forwards the link in a view intent with the same data, and then finishes.
        LinksHandlingActivity activity = Robolectric.buildActivity(LinksHandlingActivity.class, intent).setup().get();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getData());
        assertTrue(activity.isFinishing());
    }
}
