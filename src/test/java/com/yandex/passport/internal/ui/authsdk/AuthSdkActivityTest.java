/*
 * Runs the auth SDK entry under Robolectric and checks how it hands off to other activities and
 * passes their results back. setUp() builds an in-memory diary and a features object, then
 * publishes a reflective component that answers only those two getters. Robolectric does not run
 * the activities that are started for a result, so started() polls for the next such intent, and
 * the tests feed results back with receiveResult: once to the auth SDK activity and, in the router
 * test, again by hand to the router. request() builds the extras every test opens with, where a
 * null uid means no account is chosen.
 */
package com.yandex.passport.internal.ui.authsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.room.Room;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.features.Features;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder;
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.router.RouterParams;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity;
import com.yandex.passport.sloth.data.Destination;
import com.yandex.passport.sloth.data.SlothParams;

import intents.IntentCreator;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The auth SDK entry: the router's SDK request reaches the web auth-SDK screen and its result goes back. */
@RunWith(RobolectricTestRunner.class)
public class AuthSdkActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PassportDatabase database;

    @Before
    public void setUp() {
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        // Kept in memory and allowed on the main thread, where Robolectric runs the test;
        // tearDown() closes it.
        database = Room.inMemoryDatabaseBuilder(context, PassportDatabase.class).allowMainThreadQueries().build();
        TimeUtils clock = new TimeUtils();
        // One entity recorder feeds both the diary dependencies and the arguments recorder, so
        // both write through the same diary DAO.
        DiaryEntityRecorder entityRecorder = new DiaryEntityRecorder(dispatchers, database.getDiaryEntryDao());
        DiaryReportingDependencies diary = new DiaryReportingDependencies(new DearDiaryFeature(new AccountsSaverTest().flags()),
                clock, entityRecorder, new DiaryArgumentsRecorder(clock, entityRecorder), dispatchers);
        // The web auth-SDK flow is on, as it is by default.
        Features features = new Features(null, new SlothFeature(new AccountsSaverTest().flags()), null, null, null, null, null, null, null);
        // Only getDiaryRecorder and getFeatures get an object; every other dependency the
        // activities ask for comes back null.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(
                AuthSdkActivityTest.class.getClassLoader(), new Class<?>[]{PassportProcessGlobalComponent.class},
                (proxy, method, args) -> method.getName().equals("getDiaryRecorder") ? diary
                        : method.getName().equals("getFeatures") ? features : null);
        // Counted down after the component is set, so code gated on the latch sees this proxy.
        PassportDi.latch.countDown();
    }

    @After
    public void tearDown() {
        PassportDi.passportProcessGlobalComponent = null;
        database.close();
    }

    private static ShadowActivity.IntentForResult started(Activity activity) throws InterruptedException {
        // getNextStartedActivityForResult removes the intent it returns, so a second call on the
        // same activity finds the following launch, which the login-first test relies on. Polls
        // every 20 ms for up to 10 000 ms and fails with nothing started if no launch appears.
        long deadline = System.currentTimeMillis() + 10_000;
        ShadowActivity.IntentForResult next;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivityForResult();
            if (next == null) {
                Thread.sleep(20);
            }
        } while (next == null && System.currentTimeMillis() < deadline);
        assertNotNull("nothing started", next);
        return next;
    }

    private static Bundle request(Uid uid) {
        Bundle bundle = new Bundle();
        // Client client-1 asks for the single scope login:info; uid is the preselected account and
        // may be null, which sends the entry to login first.
        bundle.putParcelable("auth_sdk_properties", new AuthSdkProperties("client-1", Collections.singletonList("login:info"),
                "token", BouncerActivityTest.request(), false, uid, "caller.app", "fingerprint", null));
        return bundle;
    }

    private static AuthSdkActivity open(Intent intent) {
        return Robolectric.buildActivity(AuthSdkActivity.class, intent).setup().get();
    }

    private static Destination.AuthSdkDestination destinationOf(Intent toSloth) {
        Bundle extras = toSloth.getExtras();
        // The class loader must be set before reading, or SlothParams cannot be unparceled from
        // the extras; the cast fails if the destination is not an auth-SDK one.
        extras.setClassLoader(SlothParams.class.getClassLoader());
        SlothParams params = extras.getParcelable("SlothParams");
        return (Destination.AuthSdkDestination) params.destination;
    }

    @Test
    public void sdkRequestOfTheRouterReachesTheWebScreenAndItsTokenGoesBackToTheCaller() throws Exception {
        Uid uid = Uid.Factory.from(Environment.PRODUCTION, 42L);
        // Starts from the router with the SDK road sign, so the whole chain is exercised and not
        // just the entry activity.
        Intent sdk = GlobalRouterActivity.RouterIntents.createIntent(context, RouterParams.SDK, request(uid));
        GlobalRouterActivity router = Robolectric.buildActivity(GlobalRouterActivity.class, sdk).setup().get();
        ShadowActivity.IntentForResult toAuthSdk = started(router);
        assertEquals(AuthSdkActivity.class.getName(), toAuthSdk.intent.getComponent().getClassName());

        AuthSdkActivity authSdk = open(toAuthSdk.intent);
        ShadowActivity.IntentForResult toSloth = started(authSdk);
        assertEquals(AuthSdkSlothActivity.class.getName(), toSloth.intent.getComponent().getClassName());
        // The destination must carry the requesting client and the preselected uid 42 from
        // request().
        Destination.AuthSdkDestination destination = destinationOf(toSloth.intent);
        assertEquals("client-1", destination.clientId);
        assertEquals(42L, destination.selectedUid.getValue());

        // Result keys as the web screen returns them; the router must turn them into the SDK
        // extras checked below, keeping 3600 as the expiry.
        Intent token = new Intent().putExtra("passport-result-token", "t-1")
                .putExtra("passport-result-token-type", "bearer").putExtra("passport-result-expires-in", 3600L);
        shadowOf(authSdk).receiveResult(toSloth.intent, Activity.RESULT_OK, token);
        assertTrue(authSdk.isFinishing());
        // Robolectric does not deliver a finished activity's result to its caller, so the entry's
        // result code and intent are handed to the router by hand.
        shadowOf(router).receiveResult(toAuthSdk.intent, shadowOf(authSdk).getResultCode(), shadowOf(authSdk).getResultIntent());

        assertTrue(router.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(router).getResultCode());
        Intent result = shadowOf(router).getResultIntent();
        assertEquals("t-1", result.getStringExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN"));
        assertEquals("bearer", result.getStringExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE"));
        assertEquals(3600L, result.getLongExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", 0L));
    }

    @Test
    public void errorOfTheWebScreenEndsAsAFailureTheCallerCanRead() throws Exception {
        // Opened directly with the request extras and without the router, since only the entry's
        // own result is checked here.
        AuthSdkActivity authSdk = open(new Intent().putExtras(request(Uid.Factory.from(Environment.PRODUCTION, 42L))));
        ShadowActivity.IntentForResult toSloth = started(authSdk);

        // Code 13 is neither RESULT_OK (-1) nor RESULT_CANCELED (0); the failure is carried by the
        // exception extra, whose message must survive into the parsed LoginResult.
        shadowOf(authSdk).receiveResult(toSloth.intent, 13, new Intent().putExtra("exception", new IllegalStateException("boom")));

        assertTrue(authSdk.isFinishing());
        // The cast fails if the parser produced anything but a failed result.
        LoginResult result = LoginResult.LoginResultParser.fromIntent(shadowOf(authSdk).getResultIntent(), shadowOf(authSdk).getResultCode());
        assertEquals("boom", ((LoginResult.FailedResult) result).throwable.getMessage());
    }

    @Test
    public void withoutAnAccountLoginRunsFirstAndTheWebScreenOpensForTheNewAccount() throws Exception {
        // With a null uid the entry has no account to open the web screen for, so its first launch
        // must be the login screen.
        AuthSdkActivity authSdk = open(new Intent().putExtras(request(null)));
        ShadowActivity.IntentForResult toLogin = started(authSdk);
        assertEquals(BouncerActivity.class.getName(), toLogin.intent.getComponent().getClassName());

        // Minimal user-info JSON for uid 77, from which the logged-in account is built.
        String body = "{\"uid\":77,\"display_name\":\"bob\",\"primary_alias_type\":1,\"avatar_url\":\"\"}";
        MasterAccount account = MasterAccount.create(Environment.PRODUCTION, new MasterToken("token-77"),
                UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null);
        // The login result is wrapped into a result intent, and only the intent returned by
        // getData() is delivered to the entry.
        Intent loggedIn = IntentCreator.createResultIntent(new LoginResult.LoggedInResult(account.getUid(), account, 1, null, 0)).getData();
        shadowOf(authSdk).receiveResult(toLogin.intent, Activity.RESULT_OK, loggedIn);

        // started() already took the login intent, so this call waits for the next launch, which
        // must target the newly logged-in uid 77.
        ShadowActivity.IntentForResult toSloth = started(authSdk);
        assertEquals(AuthSdkSlothActivity.class.getName(), toSloth.intent.getComponent().getClassName());
        assertEquals(77L, destinationOf(toSloth.intent).selectedUid.getValue());
    }
}
