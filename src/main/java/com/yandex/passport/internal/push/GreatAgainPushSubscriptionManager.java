/*
 * Keeps the device's push subscriptions in line with its accounts. subscribeIfNeeded reads the
 * makeSubscriptionsGreatAgain flag. When it is on, updateSubscription subscribes every account
 * except those this application listed for exclusion and unsubscribes the excluded and vanished
 * ones; when it is off, only the current account is subscribed. Every subscribe and unsubscribe
 * goes through pushSubscriber inside runBlocking, so the suspend-style methods finish their work
 * before returning Unit and never actually suspend. resubscribe and updateTokenForCurrentAccount
 * pass force=true; the others pass false.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.dao.PushSubscriptionDao;
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.util.Sha256Base64Hasher;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Decides which accounts of the device are subscribed to push messages. With
 * make_subscriptions_great_again every account is, except the uids this application asked to leave
 * out; without it only the current account. The work runs on the calling thread.
 */
public final class GreatAgainPushSubscriptionManager implements PushSubscriptionManager {
    public final AuthProperties properties;
    public final PushSettings settings;
    public final AccountsRetriever accountsRetriever;
    public final PushSubscriptionDao pushDao;
    public final ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao;
    public final Sha256Base64Hasher hasher;
    public final PushSubscriber pushSubscriber;
    public final CurrentAccountProvider currentAccountProvider;
    public final WebAmEventReporter pushReporter;
    public final PassportDatabaseHelper databaseHelper;
    public final FlagRepository flagRepository;

    public GreatAgainPushSubscriptionManager(AuthProperties properties, PushSettings settings, AccountsRetriever accountsRetriever,
            PushSubscriptionDao pushDao, ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao, Sha256Base64Hasher hasher,
            PushSubscriber pushSubscriber, CurrentAccountProvider currentAccountProvider, WebAmEventReporter pushReporter,
            PassportDatabaseHelper databaseHelper, FlagRepository flagRepository) {
        this.properties = properties;
        this.settings = settings;
        this.accountsRetriever = accountsRetriever;
        this.pushDao = pushDao;
        this.extraUidsForPushSubscriptionDao = extraUidsForPushSubscriptionDao;
        this.hasher = hasher;
        this.pushSubscriber = pushSubscriber;
        this.currentAccountProvider = currentAccountProvider;
        this.pushReporter = pushReporter;
        this.databaseHelper = databaseHelper;
        this.flagRepository = flagRepository;
    }

    /**
     * Does nothing when settings.isPushAvailable() is false. Otherwise it blocks the calling
     * thread until pushSubscriber.trySubscription completes, passing force on unchanged with null
     * as the second argument.
     */
    public final void subscribe(PassportAccount account, boolean force) {
        if (settings.isPushAvailable()) {
            CoroutineUtils.runBlocking((scope, continuation) -> pushSubscriber.trySubscription(account, null, force, continuation));
        }
    }

    /**
     * Subscribes the accounts of the device but the uids left out for this application, and
     * unsubscribes the left-out ones and those whose account is gone.
     */
    public final void updateSubscription() {
        List<? extends PassportAccount> accounts = accountsRetriever.retrieve().getAccounts();
        // The key of this application's details selects whose exclusion list is read.
        String appId = new ApplicationDetailsProviderImpl(settings.context, properties).getKey();
        // Excluded accounts that are still present are actively unsubscribed in the loop below,
        // not merely skipped.
        List<Uid> excluded = extraUidsForPushSubscriptionDao.getExtraUids(new String[]{appId});
        // Records every uid seen, so the second loop can find stored subscriptions whose account
        // is gone.
        List<Uid> present = new ArrayList<>();
        for (PassportAccount account : accounts) {
            present.add(account.getUid());
            if (excluded.contains(account.getUid())) {
                unsubscribe(account.getUid());
            } else {
                subscribe(account, false);
            }
        }
        // Stored subscriptions are walked after the accounts, and any uid not among the present
        // accounts is unsubscribed. Example: with accounts A and B, B excluded, and subscriptions
        // stored for B and C, A is subscribed and B unsubscribed in the first loop, C is
        // unsubscribed here, and B, being present, is left alone here.
        for (Object subscription : pushDao.getAll()) {
            // Each element of getAll is cast to PushSubscription, and its uid is looked up with
            // List.contains, which takes time linear in the number of accounts.
            Uid uid = ((PushSubscription) subscription).uid;
            if (!present.contains(uid)) {
                unsubscribe(uid);
            }
        }
    }

    public final void unsubscribe(Uid uid) {
        // Unlike subscribe, this runs whatever settings.isPushAvailable() returns.
        CoroutineUtils.runBlocking((scope, continuation) -> pushSubscriber.unsubscribe(uid, continuation));
    }

    @Override
    public final Object subscribeIfNeeded(Continuation<? super Unit> continuation) {
        // The flag is read on every call, so a change to it takes effect on the next call.
        if ((Boolean) flagRepository.get(ZentavioFlags.makeSubscriptionsGreatAgain)) {
            updateSubscription();
        } else {
            // Without the flag, nothing happens when there is no current account, and other
            // accounts are neither subscribed nor unsubscribed.
            PassportAccount account = currentAccountProvider.getCurrentAccount();
            if (account != null) {
                subscribe(account, false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends every subscription again, as after the push token changed.
     */
    @Override
    public final Object resubscribe(ContinuationImpl continuation) {
        // force=true is passed for every account of the device, and the exclusion list is not
        // consulted here.
        for (PassportAccount account : accountsRetriever.retrieve().getAccounts()) {
            subscribe(account, true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object trySubscription(PassportAccount account, Continuation<? super Unit> continuation) {
        // Same as subscribe with force false; the continuation is not used.
        subscribe(account, false);
        return Unit.INSTANCE;
    }

    public final Object updateTokenForCurrentAccount(Continuation<?> continuation) {
        // Only the current account is sent again with force true; with no current account, the
        // call does nothing.
        PassportAccount account = currentAccountProvider.getCurrentAccount();
        if (account != null) {
            subscribe(account, true);
        }
        return Unit.INSTANCE;
    }
}
