package com.yandex.passport.internal.core.accounts

import android.util.Log
import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase

/**
 * Returns the freshly fetched upgrade status, or null when fetching failed
 * or the status equals the one the account already has.
 */
internal suspend fun ModernAccountRefresher.freshUpgradeStatus(account: MasterAccount): UpgradeStatus? {
    // The failure is reported here, and then collapses to null below, so callers cannot tell a
    // failed fetch from an unchanged status.
    val result = upgrader.run(UpgradeStatusUseCase.UpgradeStatusParams(account.uid, 1))
        .also {
            it.exceptionOrNull()?.let {
                analyticsReporter.report(
                    AnalyticsEvent.SyncEvent.getUpgradeStatusFailed,
                    "error" to Log.getStackTraceString(it)
                )
            }
        }

    val newValue: UpgradeStatus? = result.getOrNull()
    // Null also means "no change", so a caller updates the account only on a non-null value.
    return if (newValue != account.upgradeStatus) newValue else null
}
