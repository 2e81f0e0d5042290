/*
 * Runs on the IO dispatcher and takes its steps in order, each only after the one before has
 * returned.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsException
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.database.PassportDatabaseHelper
import domain.UseCase

/**
 * Deletes an account from the device: its entry in the account manager and its client tokens,
 * then announces the change and reports the deletion.
 */
class DeleteAccountUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val accountsUpdater: AccountsUpdater,
    private val eventReporter: EventReporter,
    private val databaseHelper: PassportDatabaseHelper,
) : UseCase<PassportAccount, Unit>(coroutineDispatchers.ioDispatcher) {

    override suspend fun run(params: PassportAccount): Any? {
        val uid = params.uid
        // Removal from the account manager comes first. When it reports false, the use case throws
        // AccountsException and leaves the client tokens, the announcement and the event
        // untouched.
        if (!accountsUpdater.accountManager.remove(params.androidAccount)) {
            throw AccountsException("Account $uid was not removed")
        }
        databaseHelper.clientTokenDao.deleteByUid(uid)
        // Listeners hear of the change only after the tokens are deleted.
        accountsUpdater.accountsChangesAnnouncer.announceAccounts(true)
        // The event carries the uid's numeric value as a string.
        eventReporter.tracker.trackEvent(AnalyticsEvent.DeleteAccountEvent.INSTANCE, mapOf("uid" to uid.value.toString()))
        return Unit
    }
}
