/*
 * Runs the account provider in-process under Robolectric and checks that method calls sent through
 * PassportFacade reach real performers, with their results or exceptions coming back to the
 * caller. setUp builds a flag repository, a diary reporter and a MethodPerformDispatcher whose
 * account performers all read through one AccountsRetriever over the Android account manager. It
 * then hands that dispatcher out through a proxy global component before registering the provider.
 * Each test saves accounts with the shared helper, calls the facade and asserts on the answer.
 * tearDown clears the static component and provider flag so the next test starts fresh.
 */
package com.yandex.passport.internal.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.AccountFilter;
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
import com.yandex.passport.internal.methods.AccountFilterParam;
import com.yandex.passport.internal.methods.MachineReadableLoginKey;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.methods.PassportUidMethod;
import com.yandex.passport.internal.methods.NormalizedDisplayLoginMethod;
import com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountsPerformer;
import com.yandex.passport.internal.methods.performer.GetUidByNormalizedLoginPerformer;
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Method calls sent through the account provider reach their performers and come back as results. */
@RunWith(RobolectricTestRunner.class)
public class InternalProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same helper backs the retriever built in setUp and the saves made by each test, so an
     * account a test stores is exactly what the performers find.
     */
    private final AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(context);
    /**
     * Created only at the end of setUp, after the provider is registered under the facade's
     * authority, because every call goes through that provider.
     */
    private PassportFacade facade;

    @Before
    public void setUp() {
        OverridesStorage overrides = new OverridesStorage(context);
        // Experiments live in the "experiments" shared preferences with a "client" restriction
        // context; this storage and the overrides storage feed both the repository and its
        // override resolver.
        ExperimentsStorage experiments = new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0),
                new ExcluderHolder(new RestrictionContext("client")));
        FlagRepository flags = new FlagRepository(experiments, overrides, new FeatureFlagResolver(),
                new ExperimentOverrideFlagResolver(experiments, overrides), new NullFlagResolver());
        // Reporting needs only the diary feature, the clock and dispatchers here; both other slots
        // are null.
        DiaryReportingDependencies diary = new DiaryReportingDependencies(new DearDiaryFeature(flags), new TimeUtils(), null, null, new CoroutineDispatchers());
        // One retriever is shared by every performer and by the linkage candidate finder, so a
        // single save is visible to all lookups.
        AccountsRetriever accounts = new AccountsRetriever(helper);
        // Only preference storage, the retriever, the linkage candidate finder and the overrides
        // storage are supplied; every other dependency slot is null.
        ProviderDependencies dependencies = new ProviderDependencies(new PreferenceStorage(context), accounts, null, null, null, null, null, null,
                null, null, null, null, new LinkageCandidateFinder(accounts, null), null, null, null, null, null, null, overrides, null);
        // Only the account performers are supplied: uid by normalized login, account list, account
        // by uid, account by name and the generic account performer. Every other performer slot is
        // null.
        MethodPerformDispatcher dispatcher = new MethodPerformDispatcher(dependencies, diary, null, null, null, null, null,
                new GetUidByNormalizedLoginPerformer(accounts), null, null, null, null, null, null, null, null, null, null, null,
                new GetAccountsPerformer(accounts), new GetAccountByUidPerformer(accounts), new GetAccountByNamePerformer(accounts), null,
                new GetAccountPerformer(accounts), null, null, null, null, null);
        // The handler ignores the method and its arguments and always returns the dispatcher, so
        // whichever getter the provider calls on the component yields it.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> dispatcher);
        // The component is assigned before the latch is counted down, so code awaiting
        // PassportDi.latch finds it already set.
        PassportDi.latch.countDown();
        // Registers InternalProvider under the authority the facade derives from its provider URI,
        // so facade calls resolve to this in-process provider.
        Robolectric.setupContentProvider(InternalProvider.class, PassportFacade.getProviderUri(context).getAuthority());
        facade = new PassportFacade(context);
    }

    @After
    public void tearDown() {
        // Both fields are static, so leaving them set would carry this test's proxy and provider
        // state into the next test class.
        PassportDi.passportProcessGlobalComponent = null;
        InternalProvider.isInPassportProcess = false;
    }

    @Test
    public void accountsListComesBackFromItsPerformer() throws Exception {
        // Uid 41 in PRODUCTION; the user info JSON below repeats 41 so the stored row and its
        // parsed info agree.
        Uid alice = Uid.Factory.from(Environment.PRODUCTION, 41);
        String userInfo = "{\"uid\":41,\"display_name\":\"alice\",\"primary_alias_type\":1,\"avatar_url\":\"\"}";
        helper.save(new AccountRow("alice", "token-41", alice.serialize(), userInfo, null, null, null, null, null));
        Bundle filter = new Bundle();
        // The filter asks for PRODUCTION as primary environment; alice is in PRODUCTION, so
        // exactly one account should pass.
        AccountFilterParam.INSTANCE.writeToBundle(filter, new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build());

        // Goes through the provider to GetAccountsPerformer and comes back as account data, from
        // which only the uid is checked.
        List<? extends AccountData> accounts = facade.call(new MethodCall.GetAccountsListMethod(filter));

        assertEquals(1, accounts.size());
        assertEquals(alice, accounts.get(0).getUid());
    }

    @Test
    public void accountLookupsFindTheStoredAccountByUidAndLogin() throws Exception {
        Uid alice = Uid.Factory.from(Environment.PRODUCTION, 43);
        // The user info carries both the normalized display login and the machine-readable login,
        // which the lookups below query by.
        String userInfo = "{\"uid\":43,\"display_name\":\"Alice\",\"normalized_display_login\":\"alice-l\",\"machine_readable_login\":\"alice-m\",\"primary_alias_type\":1,\"avatar_url\":\"\"}";
        helper.save(new AccountRow("alice", "token-43", alice.serialize(), userInfo, null, null, null, null, null));
        Bundle byLogin = new Bundle();
        NormalizedDisplayLoginMethod.INSTANCE.writeToBundle(byLogin, "alice-l");

        assertEquals(alice, facade.call(new MethodCall.GetAccountByUidMethod(alice)).getUid());
        // This lookup answers with the Uid itself rather than account data, hence no getUid call.
        assertEquals(alice, facade.call(new MethodCall.GetUidByNormalizedLoginMethod(byLogin)));
        Bundle byMachineLogin = new Bundle();
        MachineReadableLoginKey.INSTANCE.writeToBundle(byMachineLogin, "alice-m");
        assertEquals(alice, facade.call(new MethodCall.GetAccountByMachineReadableLoginMethod(byMachineLogin)).getUid());
        try {
            // Uid 44 has no saved account; the test requires the performer's
            // AccountNotFoundException to arrive at the caller with its type kept across the
            // provider.
            facade.call(new MethodCall.GetAccountByUidMethod(Uid.Factory.from(Environment.PRODUCTION, 44)));
            fail("an account the device doesn't hold was found");
        } catch (Exception e) {
            assertTrue(e instanceof AccountNotFoundException);
        }
    }

    @Test
    public void legacyCallsWorkOnTheProviderDependencies() throws Exception {
        // A fresh application starts with the flag unset, so the first read is false.
        assertFalse(facade.call(MethodCall.IsAutoLoginFromSmartlockDisabledMethod.INSTANCE));

        facade.call(new MethodCall.SetAutoLoginFromSmartlockDisabledMethod(true));

        // Reading true in a later, separate provider call shows the set call's value persisted
        // between calls.
        assertTrue(facade.call(MethodCall.IsAutoLoginFromSmartlockDisabledMethod.INSTANCE));
    }

    @Test
    public void failureOfAPerformerIsThrownAtTheCaller() {
        Bundle call = new Bundle();
        // Uid 404 belongs to no saved account, so the linkage candidate lookup has nothing to
        // find.
        PassportUidMethod.INSTANCE.writeToBundle(call, Uid.Factory.from(Environment.PRODUCTION, 404));
        try {
            // Expected to fail with AccountNotFoundException rather than return a candidate; fail
            // guards the case where it returns.
            facade.call(new MethodCall.GetLinkageCandidateMethod(call));
            fail("a candidate was found for an account the device doesn't hold");
        } catch (Exception e) {
            assertTrue(e instanceof AccountNotFoundException);
        }
    }
}
