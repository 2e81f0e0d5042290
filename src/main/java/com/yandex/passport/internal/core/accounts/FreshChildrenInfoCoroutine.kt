/*
 * Fetches children info for an account, reports any failure's stack trace as a sync analytics
 * event, and returns the result unchanged.
 */
package com.yandex.passport.internal.core.accounts

import android.util.Log
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent

internal suspend fun ModernAccountRefresher.freshChildrenInfo(account: MasterAccount): Result<*> =
    fetchUseCase.run(account).also {
        it.exceptionOrNull()?.let {
            analyticsReporter.report(
                AnalyticsEvent.SyncEvent.getChildrenFailed,
                "error" to Log.getStackTraceString(it)
            )
        }
    }
