/*
 * Runs the account provider path inside the test process. setUp builds a MethodPerformDispatcher
 * filled in only with what these methods use, makes a proxy PassportProcessGlobalComponent that
 * returns it for every call, installs the proxy in PassportDi, releases PassportDi.latch,
 * registers InternalProvider under the facade's authority, and saves one account with uid 51. Each
 * test sends one MethodCall through PassportFacade, then reads the effect straight from
 * PreferenceStorage, AccountsRetriever, AndroidAccountManagerHelper or OverridesStorage. tearDown
 * resets the static PassportDi and InternalProvider state so it doesn't carry into the next test.
 */
package com.yandex.passport.internal.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.LegacyExtraData;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.announcing.AnnouncingFactory;
import com.yandex.passport.internal.core.announcing.AnnouncingProvider;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.push.PushSubscriptionLauncher;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.NullFlagResolver;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;
import com.yandex.passport.internal.impl.PassportFacade;
import com.yandex.passport.internal.methods.BooleanFlagParam;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.methods.PassportUidMethod;
import com.yandex.passport.internal.methods.StashCellKey;
import com.yandex.passport.internal.methods.StashValueKey;
import com.yandex.passport.internal.methods.UidListConverter;
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.stash.StashKey;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Per-account settings sent through the account provider: auto-login switch, stash cells, downgrade, master-token corruption, experiment overrides, legacy extra data. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One helper serves AccountsRetriever and AccountsUpdater alike, so what the provider writes
     * is what the tests read back.
     */
    private final AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(context);
    private final AccountsRetriever accounts = new AccountsRetriever(helper);
    /**
     * The same storage goes into ProviderDependencies and push registration, so the auto-login
     * test sees the provider's write.
     */
    private final PreferenceStorage storage = new PreferenceStorage(context);
    /**
     * Uid 51 in PRODUCTION; setUp stores its serialized form in the AccountRow, and the user info
     * JSON carries the same uid.
     */
    private final Uid alice = Uid.Factory.from(Environment.PRODUCTION, 51);
    private PassportFacade facade;

    @Before
    public void setUp() {
        // This instance is used by FlagRepository and by ProviderDependencies; the override test
        // later reads its preferences through a second instance.
        OverridesStorage overrides = new OverridesStorage(context);
        ExperimentsStorage experiments = new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0),
                new ExcluderHolder(new RestrictionContext("client")));
        FlagRepository flags = new FlagRepository(experiments, overrides, new FeatureFlagResolver(),
                new ExperimentOverrideFlagResolver(experiments, overrides), new NullFlagResolver());
        DiaryReportingDependencies diary = new DiaryReportingDependencies(new DearDiaryFeature(flags), new TimeUtils(), null, null, new CoroutineDispatchers());
        // The tracker's listener drops every event.
        EventReporter2 reporter = new EventReporter2(new AnalyticsTracker((name, params) -> { }));
        AuthProperties properties = new AuthProperties.Builder().build();
        // grantPermissions makes WAKE_LOCK checks pass in the Robolectric application.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WAKE_LOCK");
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        PushDependencies push = new PushDependencies(context, new ActivityDispatchersImpl(dispatchers), dispatchers,
                new PassportPushRegistrationUseCase(dispatchers, storage, () -> null));
        // AccountsUpdater receives this announcer, so account changes made by the methods go
        // through announcing, backup, push subscription, SSO and last-action tracking.
        AccountsChangesAnnouncer announcer = new AccountsChangesAnnouncer(new AnnouncingProvider(context, new TimeUtils(), reporter),
                new AccountsBackuper(helper, storage), new PushSubscriptionLauncher(context, properties, new PermissionManager(context), flags, push),
                new AnnouncingFactory(context),
                new SsoAnnouncer(context, new SsoApplicationsResolver(context, reporter), new SsoEnabledChecker(properties, flags), reporter),
                new AccountLastActionHelper(new PassportDatabaseHelper(context), new TimeUtils()));
        // Only storage, accounts, the updater and overrides are filled in; a method that reached
        // any other slot would get null.
        ProviderDependencies dependencies = new ProviderDependencies(storage, accounts, new AccountsUpdater(helper, announcer), null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, overrides, null);
        MethodPerformDispatcher dispatcher = new MethodPerformDispatcher(dependencies, diary, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // The handler ignores method and args and always returns dispatcher; a call whose return
        // type the dispatcher doesn't fit would throw ClassCastException.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> dispatcher);
        // Released only after the component is assigned, so whatever waits on the latch finds it
        // set.
        PassportDi.latch.countDown();
        // Registered under the authority from getProviderUri, so the facade's calls resolve to
        // this InternalProvider.
        Robolectric.setupContentProvider(InternalProvider.class, PassportFacade.getProviderUri(context).getAuthority());
        facade = new PassportFacade(context);
        String userInfo = "{\"uid\":51,\"display_name\":\"alice\",\"primary_alias_type\":1,\"avatar_url\":\"\"}";
        // token-51 is the master token value that the downgrade test expects to survive.
        helper.save(new AccountRow("alice", "token-51", alice.serialize(), userInfo, null, null, null, null, null));
    }

    @After
    public void tearDown() {
        // Both are static, so leaving them set would leak this setup into other test classes.
        PassportDi.passportProcessGlobalComponent = null;
        InternalProvider.isInPassportProcess = false;
    }

    @Test
    public void autoLoginSwitchIsKeptPerAccount() throws Exception {
        Bundle call = new Bundle();
        // The uid and the flag are written into one Bundle through their own param objects.
        PassportUidMethod.INSTANCE.writeToBundle(call, alice);
        BooleanFlagParam.INSTANCE.writeToBundle(call, Boolean.TRUE);

        facade.call(new MethodCall.SetAutoLoginDisabledMethod(call));

        PreferenceStorage.UidStorage forAlice = storage.forUid(alice);
        // Calls the Kotlin delegate's getValue directly with its owner and the KProperty from
        // delegatedProperties, as a property read would.
        assertEquals(Boolean.TRUE, forAlice.autoLoginFlagDelegate.getValue(forAlice, PreferenceStorage.UidStorage.delegatedProperties[0]));
        PreferenceStorage.UidStorage forOther = storage.forUid(Uid.Factory.from(Environment.PRODUCTION, 52));
        // Uid 52 was never set and reads FALSE, which shows the flag is stored per uid.
        assertEquals(Boolean.FALSE, forOther.autoLoginFlagDelegate.getValue(forOther, PreferenceStorage.UidStorage.delegatedProperties[0]));
    }

    @Test
    public void stashedValueLandsInTheAccountAndAnUnknownAccountIsRefused() throws Exception {
        facade.call(new MethodCall.StashValueMethod(stash(alice, "1234")));

        assertEquals("1234", accounts.retrieve().getAccountByUid(alice).getStash().get(StashKey.DISK_PIN_CODE));
        try {
            // Uid 404 was never saved, so the single-account stash must throw
            // AccountNotFoundException through the facade.
            facade.call(new MethodCall.StashValueMethod(stash(Uid.Factory.from(Environment.PRODUCTION, 404), "1")));
            fail("a value was stashed for an account the device doesn't hold");
        } catch (Exception e) {
            assertTrue(e instanceof AccountNotFoundException);
        }
    }

    @Test
    public void downgradedAccountKeepsItsTokenButLosesItsUserInfo() throws Exception {
        Bundle call = new Bundle();
        PassportUidMethod.INSTANCE.writeToBundle(call, alice);

        facade.call(new MethodCall.DowngradeAccountMethod(call));

        // Only one row exists, so get(0) is the account saved in setUp.
        AccountRow row = helper.getAccountRows().get(0);
        assertEquals("token-51", row.masterTokenValue);
        assertNull(row.uid);
        assertNull(row.userInfoBody);
    }

    @Test
    public void corruptedMasterTokenIsDroppedFromTheAccount() throws Exception {
        Bundle call = new Bundle();
        PassportUidMethod.INSTANCE.writeToBundle(call, alice);

        facade.call(new MethodCall.CorruptMasterTokenMethod(call));

        // The value is still in the row, but it no longer reads as a master token.
        assertNull(AndroidAccountManagerHelper.readMasterToken(helper.getAccountRows().get(0).masterTokenValue));
    }

    @Test
    public void experimentOverridesAreStoredForTheFlagRepository() throws Exception {
        Bundle call = new Bundle();
        // An override is a plain string key and value in the Bundle.
        call.putString("new_design", "true");

        facade.call(new MethodCall.OverrideExperimentsMethod(call));

        // A new OverridesStorage reads the value back, so it was written to preferences and not
        // just kept in the setUp instance.
        assertEquals("true", new OverridesStorage(context).preferences.getString("new_design", null));
    }

    @Test
    public void batchStashSkipsAccountsTheDeviceDoesNotHold() throws Exception {
        Bundle call = stash(alice, "9876");
        // The uid list adds uid 404, which the device doesn't hold; the call must not throw, and
        // the saved account still gets the value.
        UidListConverter.INSTANCE.writeToBundle(call, new ArrayList<>(Arrays.asList(alice, Uid.Factory.from(Environment.PRODUCTION, 404))));

        facade.call(new MethodCall.StashValueBatchMethod(call));

        assertEquals("9876", accounts.retrieve().getAccountByUid(alice).getStash().get(StashKey.DISK_PIN_CODE));
    }

    @Test
    public void legacyExtraDataLosesOnlyItsUid() throws Exception {
        String userInfo = "{\"uid\":51,\"display_name\":\"alice\",\"primary_alias_type\":1,\"avatar_url\":\"\"}";
        // Saves the account again, now with legacy extra data whose uid is 51 and whose display
        // name differs in case from the user info.
        helper.save(new AccountRow("alice", "token-51", alice.serialize(), userInfo, null, null, null, null, "{\"uid\":51,\"display_name\":\"Alice\"}"));
        Bundle call = new Bundle();
        PassportUidMethod.INSTANCE.writeToBundle(call, alice);

        facade.call(new MethodCall.RemoveLegacyExtraDataUidMethod(call));

        LegacyExtraData extra = LegacyExtraData.from(helper.getAccountRows().get(0).legacyExtraDataBody);
        // Only the uid is cleared; the legacy display name Alice stays.
        assertNull(extra.uid);
        assertEquals("Alice", extra.displayName);
    }

    /**
     * Shared by both stash tests; the batch test adds a uid list to the Bundle it returns.
     */
    private static Bundle stash(Uid uid, String value) {
        Bundle call = new Bundle();
        PassportUidMethod.INSTANCE.writeToBundle(call, uid);
        StashCellKey.INSTANCE.writeToBundle(call, StashKey.DISK_PIN_CODE.cell);
        StashValueKey.INSTANCE.writeToBundle(call, value);
        return call;
    }
}
