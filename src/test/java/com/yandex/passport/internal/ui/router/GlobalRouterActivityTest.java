/*
 * Checks that GlobalRouterActivity and LoginRouterActivity send public-API requests to the right
 * screens and pass results back. The OS is played by hand: each activity is built with Robolectric
 * from the previous one's started intent, and results are fed up with receiveResult. setUp
 * installs a proxy process component that answers only the diary recorder, backed by a fresh
 * in-memory Room database, then releases PassportDi.latch. started polls for what an activity
 * launched, and recordedMethods reads back what the diary wrote, so routing can be checked without
 * a backend.
 */
package com.yandex.passport.internal.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.room.Room;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.api.PassportLogoutProperties;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryUploadEntity;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.impl.CommonImplCallback;
import com.yandex.passport.internal.impl.LogoutIntentProvider;
import com.yandex.passport.internal.impl.PassportApiImpl;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.LogoutProperties;
import com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder;
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder;
import com.yandex.passport.internal.report.diary.DiaryMethodStats;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest;
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetActivity;

import intents.IntentCreator;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The global router: requests of the public API reach their screens, and what the screens end with comes back. */
@RunWith(RobolectricTestRunner.class)
public class GlobalRouterActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CoroutineDispatchers dispatchers = new CoroutineDispatchers();
    /**
     * A new in-memory database for each test, closed in tearDown.
     */
    private PassportDatabase database;

    @Before
    public void setUp() {
        // Main-thread queries are allowed because the DAO calls in recordedMethods run on the test
        // thread, which is Robolectric's main thread.
        database = Room.inMemoryDatabaseBuilder(context, PassportDatabase.class).allowMainThreadQueries().build();
        TimeUtils clock = new TimeUtils();
        DiaryEntityRecorder entityRecorder = new DiaryEntityRecorder(dispatchers, database.getDiaryEntryDao());
        // The diary feature reads its switch from AccountsSaverTest's flags.
        DiaryReportingDependencies diary = new DiaryReportingDependencies(new DearDiaryFeature(new AccountsSaverTest().flags()),
                clock, entityRecorder, new DiaryArgumentsRecorder(clock, entityRecorder), dispatchers);
        // Every method except getDiaryRecorder returns null, so the tests reach only the diary
        // from this graph.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(
                GlobalRouterActivityTest.class.getClassLoader(), new Class<?>[]{PassportProcessGlobalComponent.class},
                (proxy, method, args) -> method.getName().equals("getDiaryRecorder") ? diary : null);
        // Counted down after the component is set, so code awaiting the latch sees the proxy.
        PassportDi.latch.countDown();
    }

    @After
    public void tearDown() {
        // Cleared so later tests do not reach this proxy over a closed database.
        PassportDi.passportProcessGlobalComponent = null;
        database.close();
    }

    /** The methods the diary has recorded, waiting a while for the recorder's own scope. */
    private List<?> recordedMethods() throws InterruptedException {
        DiaryUploadDaoWrapper wrapper = new DiaryUploadDaoWrapper(database.getDiaryDao(), dispatchers);
        long deadline = System.currentTimeMillis() + 10_000;
        List<?> methods;
        do {
            // Each poll inserts a new upload spanning times 0 to Long.MAX_VALUE, then asks for the
            // method stats of that whole range against it.
            DiaryUploadEntity upload = (DiaryUploadEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> wrapper.insertAndGet(new DiaryUploadEntity(0L, Long.MAX_VALUE), cont));
            methods = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> wrapper.getMethodStats(0L, Long.MAX_VALUE, upload, cont));
            // Empty means the recorder has not written yet; the loop retries every 20 ms for up to
            // 10 s, then returns what it read, even if empty.
            if (methods.isEmpty()) {
                Thread.sleep(20);
            }
        } while (methods.isEmpty() && System.currentTimeMillis() < deadline);
        return methods;
    }

    /** What the activity started for a result, once its coroutines have run. */
    private static ShadowActivity.IntentForResult started(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        ShadowActivity.IntentForResult next;
        do {
            // Running the main looper lets coroutines on the main dispatcher reach their
            // startActivityForResult.
            shadowOf(Looper.getMainLooper()).idle();
            // The shadow removes the entry it returns, so a later call sees only a newer start, as
            // the restart test relies on.
            next = shadowOf(activity).getNextStartedActivityForResult();
            if (next == null) {
                Thread.sleep(20);
            }
        } while (next == null && System.currentTimeMillis() < deadline);
        // Fails with "nothing started" once the 10 s pass with no start.
        assertNotNull("nothing started", next);
        return next;
    }

    @Test
    public void loginIntentOfThePublicApiReachesTheBouncerAndGivesBackItsAccount() throws Exception {
        LoginProperties properties = BouncerActivityTest.request();
        // The public API's own intent, which the global router must turn into a start of
        // LoginRouterActivity.
        Intent login = new PassportApiImpl(context, null, null).createLoginIntent(context, properties);

        GlobalRouterActivity router = Robolectric.buildActivity(GlobalRouterActivity.class, login).setup().get();
        ShadowActivity.IntentForResult toLogin = started(router);
        assertEquals(LoginRouterActivity.class.getName(), toLogin.intent.getComponent().getClassName());

        // LoginRouterActivity is built from the exact intent the global router started, as the OS
        // would.
        LoginRouterActivity loginRouter = Robolectric.buildActivity(LoginRouterActivity.class, toLogin.intent).setup().get();
        ShadowActivity.IntentForResult toBouncer = started(loginRouter);
        assertEquals(BouncerActivity.class.getName(), toBouncer.intent.getComponent().getClassName());
        LoginProperties passed = toBouncer.intent.getParcelableExtra(LoginProperties.KEY);
        // The login properties must cross both routers intact, down to the primary environment.
        assertEquals(Environment.PRODUCTION, passed.filter.primaryEnvironment);

        // User info for uid 42, parsed into the account the bouncer would return.
        String body = "{\"uid\":42,\"display_name\":\"alice\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"alice\"}";
        MasterAccount account = MasterAccount.create(Environment.PRODUCTION, new MasterToken("token-42"),
                UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null);
        Uid uid = account.getUid();
        // The result intent the bouncer would finish with for this account.
        Intent loggedIn = IntentCreator.createResultIntent(new LoginResult.LoggedInResult(uid, account, 1, null, 0)).getData();
        // Delivering the bouncer's RESULT_OK must make the login router finish with it.
        shadowOf(loginRouter).receiveResult(toBouncer.intent, Activity.RESULT_OK, loggedIn);
        assertTrue(loginRouter.isFinishing());
        // The login router's result is passed up by hand, the same handoff CallingApp.step
        // performs.
        shadowOf(router).receiveResult(toLogin.intent, shadowOf(loginRouter).getResultCode(), shadowOf(loginRouter).getResultIntent());

        assertTrue(router.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(router).getResultCode());
        // The uid must survive both hops and the parse back into a LoginResult.
        LoginResult result = LoginResult.LoginResultParser.fromIntent(shadowOf(router).getResultIntent(), Activity.RESULT_OK);
        assertEquals(uid, Uid.Factory.from(((LoginResult.LoggedInResult) result).uid));
    }

    @Test
    public void restartCodeOfTheLoginScreenStartsTheLoginAgain() throws Exception {
        // An intent without a component, carrying only the request's bundle, because the activity
        // is built directly.
        Intent request = new Intent().putExtras(BouncerActivityTest.request().toBundle());
        LoginRouterActivity loginRouter = Robolectric.buildActivity(LoginRouterActivity.class, request).setup().get();
        ShadowActivity.IntentForResult toBouncer = started(loginRouter);

        // RESTART_CODE with no data must keep the router open and start the bouncer again; the
        // second started() sees that new start because the first was already taken.
        shadowOf(loginRouter).receiveResult(toBouncer.intent, LoginRouterActivity.RESTART_CODE, null);

        assertFalse(loginRouter.isFinishing());
        assertEquals(BouncerActivity.class.getName(), started(loginRouter).intent.getComponent().getClassName());
    }

    @Test
    public void logoutIntentReachesTheLogoutSheetWithTheAccount() throws Exception {
        // Records callback order; only "start" is expected, with no "error".
        List<String> calls = new ArrayList<>();
        LogoutIntentProvider provider = new LogoutIntentProvider(context, new CommonImplCallback() {
            @Override
            public void onError(RuntimeException runtimeException) {
                calls.add("error");
            }

            @Override
            public void onStart() {
                calls.add("start");
            }
        });
        // Production uid 7, which must come out unchanged in the sheet's properties.
        Uid uid = Uid.Factory.from(Environment.PRODUCTION, 7);
        // Dark theme, source "settings", web-am mode off, logout mode on.
        Intent logout = provider.createLogoutIntent(context, new PassportLogoutProperties() {
            @Override
            public com.yandex.passport.api.Uid getUid() {
                return uid;
            }

            @Override
            public ThemeMode getTheme() {
                return ThemeMode.DARK;
            }

            @Override
            public String getSource() {
                return "settings";
            }

            @Override
            public boolean getWebAmMode() {
                return false;
            }

            @Override
            public boolean getLogoutMode() {
                return true;
            }
        });

        GlobalRouterActivity router = Robolectric.buildActivity(GlobalRouterActivity.class, logout).setup().get();
        ShadowActivity.IntentForResult toSheet = started(router);

        assertEquals(LogoutBottomsheetActivity.class.getName(), toSheet.intent.getComponent().getClassName());
        // The sheet reads its properties from the "passport-logout-properties" extra.
        LogoutProperties passed = toSheet.intent.getParcelableExtra("passport-logout-properties");
        assertEquals(uid, passed.uid);
        assertEquals(ThemeMode.DARK, passed.theme);
        assertEquals(List.of("start"), calls);
        // The routed request goes into the diary under the road sign's name.
        assertEquals(List.of(new DiaryMethodStats("logout", 1)), recordedMethods());
    }

    @Test
    public void requestWithoutRoadSignIsClosed() {
        // An Intent with no extras at all, so nothing tells the router where to go.
        GlobalRouterActivity router = Robolectric.buildActivity(GlobalRouterActivity.class, new Intent()).setup().get();
        // Runs anything the router posted before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(router.isFinishing());
        // getNextStartedActivity covers any start, not only starts for a result.
        assertEquals(null, shadowOf(router).getNextStartedActivity());
    }
}
