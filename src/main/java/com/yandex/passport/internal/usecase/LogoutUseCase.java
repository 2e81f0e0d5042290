/*
 * Logs out the account with a given Uid and returns a Result: Unit on success, or a failure
 * wrapping whatever was thrown. The steps run in order against one snapshot: drop the account's
 * tokens, set the auto-login flag for every stored account and mark smartlock auto-login as
 * disabled, clear the current account in preferences and in the observable account flow, turn off
 * the push flag for the uid, and report the logout event. A throw stops the remaining steps, while
 * those already done stay in place.
 */
package com.yandex.passport.internal.usecase;

import java.util.ArrayList;
import java.util.Iterator;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.flags.ZentavioFlags;
import domain.ResultUseCase;
import kotlin.Unit;
import kotlinbase.Result;
import kotlin.coroutines.Continuation;
import kotlininternal.Intrinsics;
import kotlin.ResultKt;

public final class LogoutUseCase extends ResultUseCase {

    public final AccountsRetriever accountsRetriever;
    public final TokenDropper clientTokenDroppingInteractor;
    public final AutoLoginController autoLoginController;
    public final CurrentAccountProvider currentAccountManager;
    public final PushSubscriber pushSubscriber;
    public final PushSubscriptionScheduler pushSubscriptionScheduler;
    public final FlagRepository flagsRepository;
    public final EventReporter2 eventReporter;

    public LogoutUseCase(DispatcherProvider coroutineDispatchers,
                         AccountsRetriever accountsRetriever,
                         TokenDropper clientTokenDroppingInteractor,
                         AutoLoginController autoLoginController,
                         CurrentAccountProvider currentAccountManager,
                         PushSubscriber pushSubscriber,
                         PushSubscriptionScheduler pushSubscriptionScheduler,
                         FlagRepository flagsRepository,
                         EventReporter2 eventReporter) {
        // Runs on the unconfined dispatcher, so run starts on the caller's thread.
        super(coroutineDispatchers.getUnconfinedDispatcher());
        Intrinsics.checkNotNullParameter("coroutineDispatchers", coroutineDispatchers);
        Intrinsics.checkNotNullParameter("accountsRetriever", accountsRetriever);
        Intrinsics.checkNotNullParameter("clientTokenDroppingInteractor", clientTokenDroppingInteractor);
        Intrinsics.checkNotNullParameter("autoLoginController", autoLoginController);
        Intrinsics.checkNotNullParameter("currentAccountManager", currentAccountManager);
        Intrinsics.checkNotNullParameter("pushSubscriber", pushSubscriber);
        Intrinsics.checkNotNullParameter("pushSubscriptionScheduler", pushSubscriptionScheduler);
        Intrinsics.checkNotNullParameter("flagsRepository", flagsRepository);
        Intrinsics.checkNotNullParameter("eventReporter", eventReporter);
        this.accountsRetriever = accountsRetriever;
        this.clientTokenDroppingInteractor = clientTokenDroppingInteractor;
        this.autoLoginController = autoLoginController;
        this.currentAccountManager = currentAccountManager;
        this.pushSubscriber = pushSubscriber;
        this.pushSubscriptionScheduler = pushSubscriptionScheduler;
        this.flagsRepository = flagsRepository;
        this.eventReporter = eventReporter;
    }

    @Override
    public final Object run(Object o, Continuation continuation) {
        // The cast is outside the try, so a non-Uid input throws instead of becoming a failed
        // Result.
        Uid uid = (Uid) o;
        Object failure;
        try {
            AccountsSnapshot accountsSnapshot = this.accountsRetriever.retrieve();
            MasterAccount account = accountsSnapshot.getAccountByUid(uid);
            // A uid missing from the snapshot skips token dropping, but the rest of the logout
            // still runs.
            if (account != null) {
                this.clientTokenDroppingInteractor.drop(account);
            }

            AutoLoginController autoLoginController = this.autoLoginController;
            // The loop below covers every account in the snapshot, not only the one being logged
            // out.
            ArrayList allAccounts = accountsSnapshot.getAccounts();

            Iterator iterator = allAccounts.iterator();

            while (iterator.hasNext()) {
                MasterAccount autoLoginAccount = (MasterAccount) iterator.next();
                PreferenceStorage.UidStorage uidPreferences = autoLoginController.preferenceStorage.forUid(autoLoginAccount.getUid());
                // Auto-login is set to true per uid for each stored account; with three accounts,
                // three UidStorage entries are written.
                uidPreferences.setAutoLogin(true);
            }

            PreferenceStorage autoLoginStorage = autoLoginController.preferenceStorage;
            // The delegate receives the storage and the property entry at index 5 of
            // delegatedProperties, and writes TRUE into it.
            autoLoginStorage.isAutoLoginFromSmartlockDisabledDelegate.setBoolean(autoLoginStorage, PreferenceStorage.delegatedProperties[5], Boolean.TRUE);

            CurrentAccountProvider currentAccountManager = this.currentAccountManager;
            PreferenceStorage preferenceStorage = currentAccountManager.preferenceStorage;

            // Name and uid are cleared through their own delegates, entries 1 and 2, and only then
            // does the flow emit null, so observers see no current account after both preferences
            // are already cleared.
            preferenceStorage.currentAccountNameDelegate.setValue(preferenceStorage, PreferenceStorage.delegatedProperties[1], null);
            preferenceStorage.currentAccountUidDelegate.setValue(preferenceStorage, PreferenceStorage.delegatedProperties[2], null);
            currentAccountManager.accountFlow.setValue(null);

            PushSubscriber pushSubscriber = this.pushSubscriber;
            Intrinsics.checkNotNullParameter("uid", uid);

            // Push storage is keyed by the logged-out uid alone, unlike the auto-login loop above.
            PreferenceStorage.UidStorage pushStorage = pushSubscriber.storageFactory.forUid(uid);
            // Writes FALSE through the push delegate, which is paired with entry 1 of
            // UidStorage.delegatedProperties.
            pushStorage.pushDelegate.setBoolean(pushStorage, PreferenceStorage.UidStorage.delegatedProperties[1], Boolean.FALSE);

            if (this.flagsRepository.get(ZentavioFlags.LOGOUT_PUSH_UNSUBSCRIBE).booleanValue()) {
                this.pushSubscriptionScheduler.scheduler.getClass();
            }

            // Reported after all state changes, so a throw in any earlier step means no logout
            // event.
            this.eventReporter.reportLogout(null);

            // Unit marks success; the catch below turns any Throwable, Errors included, into a
            // failure value, so run returns a Result either way.
            failure = Unit.INSTANCE;

        } catch (Throwable err) {
            failure = ResultKt.createFailure(err);
        }
        return new Result(failure);
    }
}
