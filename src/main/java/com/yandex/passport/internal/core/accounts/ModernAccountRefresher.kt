/*
 * Refreshes one stored account: unless its last user-info retrieval is recent enough, it runs
 * three concurrent fetches (children info, user info keyed by the stored eTag, upgrade status) and
 * merges what comes back. refresh blocks its caller until applyRefreshedData has awaited the
 * fetches. When neither new user info nor a changed upgrade status arrives, only the user-info
 * meta is rewritten through the account manager and the old body is kept. Otherwise the merged
 * account is saved through accountHolder. Children and upgrade-status failures are only reported,
 * while a user-info failure propagates out of refresh.
 */
package com.yandex.passport.internal.core.accounts

import android.util.Log
import com.yandex.passport.api.RequirementState
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.MegaUserInfoFeature as Features
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.exception.NotModifiedException
import com.yandex.passport.internal.report.reporters.ReportEvent
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase as AccountUpgrader
import com.yandex.passport.internal.usecase.GetChildrenInfoUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import logging.DebugLogger
import logging.LogLevel

internal class ModernAccountRefresher(
    dispatcherProvider: DispatcherProvider,
    private val uid: Long,
    private val accountHolder: AccountsUpdater,
    private val accountData: TimeUtils,
    private val accountInfoRequest: GetUserInfoRequest,
    private val upgrader: AccountUpgrader,
    private val fetchUseCase: GetChildrenInfoUseCase,
    private val analyticsReporter: EventReporter,
    private val updateUseCase: GetMegaUserInfoUseCase,
    private val features: Features,
    private val database: PassportDatabaseHelper,
    private val languageProvider: UiLanguageProvider
) {
    /**
     * Because of the SupervisorJob, a failing fetch doesn't cancel the other fetches or the scope,
     * so the scope stays usable for later refresh calls. The failure reaches the caller only when
     * its Deferred is awaited.
     */
    private val scope = CoroutineScope(dispatcherProvider.defaultDispatcher + SupervisorJob())

    /**
     * Reads the account anew from the backend unless its user info is younger than the refresh
     * interval; [force] reads it anyway. Returns the account as it is stored afterwards.
     */
    fun refresh(masterAccount: ModernAccount, force: Boolean): ModernAccount = runBlocking {
        // This one timestamp is both the age check's "now" and the time written into the meta by
        // updateUserInfoMeta.
        val timestamp = accountData.currentTimeMillis()
        // uid acts as the minimum age. With retrievalTime 1000, timestamp 5000 and uid 3600, the
        // age of 4000 is not below it, so the fetches run. With uid 5000, the account is returned
        // unchanged and nothing is stored.
        if (!force && timestamp - masterAccount.userInfo.retrievalTime < uid) {
            return@runBlocking masterAccount
        }
        // The stored eTag is sent with the request so the backend can answer not-modified. When
        // nothing new arrives, it is written back into the meta.
        val eTag = masterAccount.userInfo.eTag
        // All three jobs start before any is awaited, so the requests overlap. This job's Result
        // is awaited only for ordering, and its failure doesn't stop the refresh.
        val refreshJob = scope.async { fetchUseCase.execute(masterAccount).also { reportFailure(it, AnalyticsEvent.SyncEvent.GET_CHILDREN_FAILED) } }
        val userInfo = scope.async { refreshAccount(masterAccount, eTag) }
        // Yields null both on failure and when the fetched state equals the one already on the
        // account, so an unchanged status counts as no data later.
        val upgradeStatus = scope.async {
            upgrader.execute(AccountUpgrader.Params(masterAccount.uid, 1))
                .also { reportFailure(it, AnalyticsEvent.SyncEvent.GET_UPGRADE_STATUS_FAILED) }
                .getOrNull()?.takeIf { it != masterAccount.upgradeStatus }
        }
        // The old body may be null. It is only required on the path where no new data arrived.
        applyRefreshedData(refreshJob, userInfo, upgradeStatus, masterAccount, AnalyticsEvent.AccountEvent("refresh"), timestamp, eTag, masterAccount.userInfo.body)
    }

    /** A failed children or upgrade-status fetch doesn't stop the refresh; it is only reported. */
    private fun reportFailure(result: Result<*>, event: AnalyticsEvent.SyncEvent) {
        result.exceptionOrNull()?.let { analyticsReporter.tracker.trackEvent(event, mapOf("error" to Log.getStackTraceString(it))) }
    }

    /**
     * Returns null when the backend answers NotModifiedException for the given eTag. Any other
     * failure is thrown and surfaces when the Deferred is awaited.
     */
    private suspend fun refreshAccount(masterAccount: ModernAccount, eTag: String?): UserInfo? {
        val environment = masterAccount.uid.environment
        val masterToken = masterAccount.masterToken
        val userInfoResponse = accountInfoRequest.execute(
            GetUserInfoRequest.Params(masterToken, environment, false, false, null, eTag)
        ).getOrElse { exceptionOrNull ->
            when {
                // Nothing changed since the given eTag
                exceptionOrNull == NotModifiedException -> null
                // The master token is marked invalid before the exception is rethrown, so the
                // account is flagged even though refresh then fails.
                exceptionOrNull is InvalidTokenException -> {
                    accountHolder.invalidateMasterToken(masterAccount, ReportEvent.REFRESH_MODERN_ACCOUNT)
                    throw exceptionOrNull
                }
                else -> throw exceptionOrNull
            }
        }
        return userInfoResponse?.userInfo
    }

    /**
     * Awaits in order and stops at the first non-null result. When user info is present, the
     * upgrade-status job isn't awaited here but later, in refreshModernAccountIfNecessary.
     */
    private suspend fun anyHasData(deferred: Array<Deferred<*>>): Boolean {
        for (item in deferred) {
            if (hasData(item)) {
                return true
            }
        }
        return false
    }

    private suspend fun hasData(deferred: Deferred<*>): Boolean {
        // Awaiting a completed Deferred again returns the same value, so callers may check it here
        // and read it afterwards.
        return deferred.await() != null
    }

    private suspend fun withUpgradeStatus(
        masterAccount: ModernAccount,
        deferred: Deferred<RequirementState?>
    ): ModernAccount {
        val upgradeStatus = deferred.await()
        return if (upgradeStatus != null) {
            // The state is stored as its enum ordinal in text form; for example, the third
            // constant becomes "2".
            masterAccount.copy(
                stash = masterAccount.stash.withValue(
                    StashKey.UPGRADE_STATUS,
                    upgradeStatus.ordinal.toString(),
                    true
                )
            )
        } else {
            masterAccount
        }
    }

    private suspend fun withUserInfo(masterAccount: ModernAccount, deferred: Deferred<UserInfo?>): ModernAccount {
        val userInfo = deferred.await()
        return if (userInfo != null) masterAccount.copy(userInfo = userInfo) else masterAccount
    }

    private suspend fun refreshModernAccountIfNecessary(
        masterAccount: ModernAccount,
        deferred: Deferred<UserInfo?>,
        deferred2: Deferred<RequirementState?>,
        refresh: AnalyticsEvent.AccountEvent
    ): ModernAccount {
        // User info is applied first, so the upgrade-status stash value is layered onto the new
        // user info in one account object.
        val withUserInfo = withUserInfo(masterAccount, deferred)
        val withUpgradeStatus = withUpgradeStatus(withUserInfo, deferred2)
        if (hasData(deferred)) {
            // The whole account, including the new stash value, is saved only when user info
            // changed. An upgrade status on its own goes through updateStash below.
            accountHolder.updateAccount(withUpgradeStatus, refresh)
        }
        if (hasData(deferred2)) {
            accountHolder.updateStash(
                withUpgradeStatus,
                StashKey.UPGRADE_STATUS to deferred2.await()!!.ordinal.toString()
            )
        }
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(LogLevel.DEBUG, null, "refreshModernAccountIfNecessary: refreshed $withUpgradeStatus")
        }
        return withUpgradeStatus
    }

    private fun updateUserInfoMeta(
        masterAccount: ModernAccount,
        timestamp: Long,
        eTag: String?,
        body: String
    ): ModernAccount {
        val userInfoMetaData = UserInfo.createMeta(timestamp, eTag)
        val account = masterAccount.account
        val accountManagerHelper = accountHolder.accountManager
        accountManagerHelper.prepare()
        // Only the meta built from timestamp and eTag is written here; the stored body is left as
        // it was.
        accountManagerHelper.accountManager.setUserData(account, "user_info_meta", userInfoMetaData)
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(LogLevel.DEBUG, null, "updateUserInfoMeta: account=$account userInfoMeta=$userInfoMetaData")
        }
        accountHolder.accountsChangesAnnouncer.announceAccounts(true)
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(LogLevel.DEBUG, null, "refreshModernAccountIfNecessary: touched $masterAccount")
        }
        // The returned account pairs the old body with the new meta.
        return masterAccount.copy(userInfo = UserInfo.fromBody(body, userInfoMetaData))
    }

    /** Waits for the background refresh job and hands its result on. */
    private suspend fun awaitRefreshJob(refreshJob: Deferred<Result<Unit>>): Result<Unit> {
        return refreshJob.await()
    }

    /**
     * Once the refresh job is done, either applies the freshly loaded data to the account
     * or, when nothing new arrived, only updates the stored user info meta.
     */
    private suspend fun applyRefreshedData(
        refreshJob: Deferred<Result<Unit>>,
        userInfoDeferred: Deferred<UserInfo?>,
        upgradeStatusDeferred: Deferred<RequirementState?>,
        masterAccount: ModernAccount,
        refresh: AnalyticsEvent.AccountEvent,
        timestamp: Long,
        eTag: String?,
        body: String?
    ): ModernAccount {
        // Waits for the children fetch first, so refresh doesn't return while it is still running.
        // Its Result is ignored here.
        refreshJob.await()
        if (!anyHasData(arrayOf(userInfoDeferred, upgradeStatusDeferred))) {
            // Throws IllegalStateException with this message when the stored user info has no
            // body, because the meta-only path rebuilds user info from that body.
            val userInfoBody = checkNotNull(body) { "no body in this userinfo" }
            return updateUserInfoMeta(masterAccount, timestamp, eTag, userInfoBody)
        }
        return refreshModernAccountIfNecessary(masterAccount, userInfoDeferred, upgradeStatusDeferred, refresh)
    }
}
