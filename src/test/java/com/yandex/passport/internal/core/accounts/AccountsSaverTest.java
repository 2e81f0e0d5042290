/*
 * Builds real account storage on Robolectric's account manager from three parts: an
 * AndroidAccountManagerHelper, a retriever reading from it, and an updater. The updater's
 * announcer also backs up accounts, launches push subscription and announces to SSO apps.
 * AccountsSaver and AccountsFactory write and remove through these parts. Other tests also use the
 * public fields and helper methods as a ready-made store. Events sent through EventReporter2 land
 * in a list so tests can check for them.
 */
package com.yandex.passport.internal.core.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.announcing.AnnouncingFactory;
import com.yandex.passport.internal.core.announcing.AnnouncingProvider;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.NullFlagResolver;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PassportPushRegistrationService;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.push.PushSubscriptionLauncher;
import com.yandex.passport.internal.report.CommonParams;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.stash.StashKey;
import com.yandex.passport.internal.storage.PreferenceStorage;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Saves accounts through the saver and the updater, reads them back and removes them. */
@RunWith(RobolectricTestRunner.class)
public class AccountsSaverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Public so other tests can reuse the same account store; the retriever and the updater both
     * work through this helper.
     */
    public final AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(context);
    public final AccountsRetriever retriever = new AccountsRetriever(helper);
    private final List<String> events = new ArrayList<>();
    /**
     * Shared by the saver, the announcer's providers and the SSO announcer, so every event they
     * send is recorded in events.
     */
    public final EventReporter2 reporter = new EventReporter2(new AnalyticsTracker((name, params) -> events.add(name)));
    /**
     * Field initializers run in order, so reporter already exists when announcer() passes it on.
     */
    public final AccountsUpdater updater = new AccountsUpdater(helper, announcer());

    /** The job service keeps its enqueuer, and so the job scheduler of an earlier test, in a static map. */
    @Before
    public void forgetEnqueuers() throws Exception {
        // The field is private and static, so it is reached by reflection, and get(null) reads its
        // static value.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    private AccountsChangesAnnouncer announcer() {
        // Default properties. The same flag repository feeds both the push launcher and the SSO
        // enabled check.
        AuthProperties properties = new AuthProperties.Builder().build();
        FlagRepository flags = flags();
        return new AccountsChangesAnnouncer(new AnnouncingProvider(context, new TimeUtils(), reporter),
                new AccountsBackuper(helper, new PreferenceStorage(context)),
                new PushSubscriptionLauncher(context, properties, new PermissionManager(context), flags, pushDependencies()), new AnnouncingFactory(context),
                new SsoAnnouncer(context, new SsoApplicationsResolver(context, reporter), new SsoEnabledChecker(properties, flags), reporter),
                new AccountLastActionHelper(new PassportDatabaseHelper(context), new TimeUtils()));
    }

    /**
     * Public so that other tests can build feature objects on the same experiments and override
     * storage; each call creates a fresh repository.
     */
    public FlagRepository flags() {
        OverridesStorage overrides = new OverridesStorage(context);
        ExperimentsStorage storage = new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0),
                new ExcluderHolder(new RestrictionContext("client")));
        return new FlagRepository(storage, overrides, new FeatureFlagResolver(),
                new ExperimentOverrideFlagResolver(storage, overrides), new NullFlagResolver());
    }

    /** The structured event reporter, its events dropped. */
    public com.yandex.passport.internal.report.EventReporter eventReporter() {
        // Reads the same "experiments" shared preferences as flags(), for the common parameters.
        ExperimentsStorage storage = new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0),
                new ExcluderHolder(new RestrictionContext("client")));
        // The sink lambda ignores every event, so nothing reported through this reporter can be
        // checked.
        return new com.yandex.passport.internal.report.EventReporter((name, params) -> {
        }, new CommonParams(storage, new ContextUtils(context, new LocaleHelper(new AuthProperties.Builder().build()))),
                new ReportingFeature(flags()));
    }

    private PushDependencies pushDependencies() {
        // WAKE_LOCK is granted to the test application before the push dependencies are built.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WAKE_LOCK");
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        return new PushDependencies(context, new ActivityDispatchersImpl(dispatchers), dispatchers,
                new PassportPushRegistrationUseCase(dispatchers, new PreferenceStorage(context), () -> null));
    }

    /**
     * The name fills both the display name and the login. The alias type is fixed, and the master
     * token is "token-" plus the uid.
     */
    private static MasterAccount account(long uid, String name, Stash stash) {
        String body = "{\"uid\":" + uid + ",\"display_name\":\"" + name + "\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"" + name + "\"}";
        return MasterAccount.create(Environment.PRODUCTION, new MasterToken("token-" + uid), UserInfo.UserInfoFactory.create(body, null, 0L), stash, null);
    }

    @Test
    public void savedAccountIsReadBackAndARenamedOneReplacesItKeepingItsStash() throws Exception {
        // Both saves go through one saver and one event, so only the account differs between them.
        AccountsSaver saver = new AccountsSaver(updater, retriever, reporter);
        AnalyticsEvent.Event event = new AnalyticsEvent.Event("test");
        // The stash carries UPGRADE_STATUS "1", so the second save can show whether that value
        // survives.
        MasterAccount saved = saver.save(account(42, "alice", new Stash(Collections.singletonMap(StashKey.UPGRADE_STATUS.name, "1"))), event, true);
        assertEquals("alice", saved.name);
        // The stored master token is read back through the retriever, not from the returned
        // account.
        assertEquals("token-42", retriever.retrieve().getAccountByUid(saved.uid).masterToken.value);

        // Same uid 42 with a new name and an empty stash. Afterwards the store still holds one
        // account, the name is the new one, the old stash value "1" is kept, and ACCOUNT_RECREATED
        // is reported.
        MasterAccount renamed = saver.save(account(42, "alice2", new Stash(Collections.emptyMap())), event, true);
        assertEquals(1, retriever.retrieve().getAccounts().size());
        assertEquals("alice2", renamed.name);
        assertEquals("1", renamed.stash.get(StashKey.UPGRADE_STATUS));
        assertTrue(events.contains(AnalyticsEvent.DiagnosticEvent.ACCOUNT_RECREATED.toString()));
    }

    @Test
    public void removedAccountIsGoneAndRemovingItAgainIsRefused() throws Exception {
        // Saved with false as the last argument, unlike the other tests.
        MasterAccount saved = new AccountsSaver(updater, retriever, reporter).save(account(7, "bob", new Stash(Collections.emptyMap())),
                new AnalyticsEvent.Event("test"), false);
        // AccountsFactory shares the retriever, updater and reporter, so it removes from the same
        // store the saver wrote to.
        AccountsFactory remover = new AccountsFactory(context, retriever, updater, reporter);

        // The first removal must find and remove the account.
        remover.removeAccount(saved.uid, true, 0);

        assertNull(retriever.retrieve().getAccountByUid(saved.uid));
        // A second removal of the same uid finds nothing and throws AccountNotFoundException.
        assertThrows(AccountNotFoundException.class, () -> remover.removeAccount(saved.uid, true, 0));
    }

    @Test
    public void savedAccountEnqueuesItsPushRegistration() throws Exception {
        new AccountsSaver(updater, retriever, reporter).save(account(9, "carol", new Stash(Collections.emptyMap())),
                new AnalyticsEvent.Event("test"), true);

        // The pending job with PassportPushRegistrationService's request code must target that
        // service, which shows that saving enqueued a push registration through the job scheduler.
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        assertEquals(PassportPushRegistrationService.class.getName(),
                scheduler.getPendingJob(PassportPushRegistrationService.requestCode).getService().getClassName());
    }
}
