/*
 * Removes an account's client tokens from both the legacy and the current database, stops its push
 * subscription and reports the drop to analytics. dropToken and drop both call dropClientToken, so
 * the three entry points behave the same.
 */
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.legacy.LegacyLogger;

import androidx.collection.ArrayMap;

public final class TokenDropper {
    public final PassportDatabaseHelper databaseHelper;
    public final AccountDatabaseHelper legacyDatabaseHelper;
    public final EventReporter2 eventReporter;
    public final PushSubscriptionScheduler pushSubscriptionScheduler;
    public final AccountsRetriever accountsRetriever;
    public TokenDropper(
            PassportDatabaseHelper databaseHelper,
            AccountDatabaseHelper legacyDatabaseHelper,
            EventReporter2 eventReporter,
            PushSubscriptionScheduler pushSubscriptionScheduler,
            AccountsRetriever accountsRetriever
    ) {
        this.databaseHelper = databaseHelper;
        this.legacyDatabaseHelper = legacyDatabaseHelper;
        this.eventReporter = eventReporter;
        this.pushSubscriptionScheduler = pushSubscriptionScheduler;
        this.accountsRetriever = accountsRetriever;
    }

    /**
     * Runs the steps in a fixed order: legacy delete, current delete by uid, push unsubscribe,
     * then the analytics event.
     */
    public final void dropClientToken(final PassportAccount account) {
        Uid uid = account.getUid();
        String accountName = account.getDisplayName();
        // The legacy database keys tokens by login; its table may not exist.
        LegacyLogger.debug("dropClientTokenByAccountName: accountName=" + accountName);
        // Skips the legacy delete when that database is absent; the deleted row count is only
        // written to the debug log.
        if (legacyDatabaseHelper.databaseExists()) {
            LegacyLogger.debug("dropClientTokenByAccountName: rows="
                    + legacyDatabaseHelper.getWritableDatabase().delete("token", "login = ?", new String[]{accountName}));
        }
        // Deletes every client token for the uid, whatever its client id.
        databaseHelper.clientTokenDao.deleteByUid(uid);
        // Unsubscribes push even when neither store held a token.
        pushSubscriptionScheduler.unsubscribe(account);
        ArrayMap<String, String> params = AnalyticsUtils.newParams(eventReporter);
        params.put("uid", String.valueOf(uid.value));
        // The event carries the uid as a decimal string under "uid".
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.Token.CLIENT_TOKEN_DROPPED, params);
    }

    /**
     * Has the same effect as drop and dropClientToken.
     */
    public final void dropToken(PassportAccount account) {
        dropClientToken(account);
    }

    public final void drop(PassportAccount account) {
        dropClientToken(account);
    }

}
