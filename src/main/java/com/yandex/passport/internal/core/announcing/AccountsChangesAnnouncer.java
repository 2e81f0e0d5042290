/*
 * Brings local account state in line with its backup and broadcasts the result. announceAccounts
 * compares the accounts read from the source with the stored backup under the backuper's lock. It
 * turns the resulting changes into AccountSlabBindAction items and hands each one to
 * selfAnnouncer. When there are changes and the caller asks for it, it also applies them to the
 * last-action helper and sends an SSO announcement tagged BACKUP. announce runs that step first
 * and then passes the event to announcingHelper.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.internal.AccountsChanges;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.push.PushSubscriptionLauncher;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;

import ii.l_2;

import java.util.ArrayList;

import uh.u_2;

public final class AccountsChangesAnnouncer {

    public final AnnouncingProvider announcingHelper;
    public final AccountsBackuper accountsBackuper;
    public final PushSubscriptionLauncher pushSubscriptionScheduler;
    public final AnnouncingFactory selfAnnouncer;
    public final SsoAnnouncer ssoAnnouncer;
    public final AccountLastActionHelper accountLastActionHelper;
    /**
     * Serializes announceAccounts, so two callers never compute and broadcast changes at the same
     * time.
     */
    public final Object lock;

    public AccountsChangesAnnouncer(AnnouncingProvider announcingHelper, AccountsBackuper accountsBackuper,
                                    PushSubscriptionLauncher pushSubscriptionScheduler, AnnouncingFactory selfAnnouncer,
                                    SsoAnnouncer ssoAnnouncer, AccountLastActionHelper accountLastActionHelper) {
        l_2.f("announcingHelper", announcingHelper);
        l_2.f("accountsBackuper", accountsBackuper);
        l_2.f("pushSubscriptionScheduler", pushSubscriptionScheduler);
        l_2.f("selfAnnouncer", selfAnnouncer);
        l_2.f("ssoAnnouncer", ssoAnnouncer);
        l_2.f("accountLastActionHelper", accountLastActionHelper);
        this.announcingHelper = announcingHelper;
        this.accountsBackuper = accountsBackuper;
        this.pushSubscriptionScheduler = pushSubscriptionScheduler;
        this.selfAnnouncer = selfAnnouncer;
        this.ssoAnnouncer = ssoAnnouncer;
        this.accountLastActionHelper = accountLastActionHelper;
        this.lock = new Object();
    }

    public void announceAccounts(boolean updateOnChanges) {
        synchronized (this.lock) {
            AccountsBackuper accountsBackuper = this.accountsBackuper;
            AccountsChanges accounts;
            // This lock is taken while this.lock is held, so any code that holds both must take
            // them in this same order.
            synchronized (accountsBackuper.lock) {
                // Reading the accounts and the backup under one lock gives backup() a consistent
                // pair to compare.
                accounts = accountsBackuper.backup(accountsBackuper.accountsSource.readAccounts(), accountsBackuper.backupStorage.readBackup());
            }
            ArrayList list = AccountSlabBindAction.fromChanges(accounts);
            AnnouncingFactory selfAnnouncer = this.selfAnnouncer;
            selfAnnouncer.getClass();
            for (AccountSlabBindAction account : (ArrayList<AccountSlabBindAction>) list) {
                selfAnnouncer.announce(account);
            }
            // When updateOnChanges is false, the changes are still handed to selfAnnouncer above,
            // but they are neither applied nor sent over SSO.
            if (accounts.hasChanges() && updateOnChanges) {
                this.accountLastActionHelper.applyChanges(accounts);
                this.ssoAnnouncer.announce(SsoAnnouncer.Source.BACKUP);
            }
            kotlin.Unit unit = u_2.a;
        }
    }

    public void announce(AnalyticsEvent.LocalEvent localEvent, boolean updateOnChanges) {
        l_2.f("reason", localEvent);
        this.pushSubscriptionScheduler.properties.getClass();
        announceAccounts(updateOnChanges);
        // Runs after announceAccounts has released its lock, so this call is not serialized with
        // other announcements.
        this.announcingHelper.announce(localEvent);
    }
}
