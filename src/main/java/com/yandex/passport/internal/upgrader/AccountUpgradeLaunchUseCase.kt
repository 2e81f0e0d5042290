/*
 * Starts an account upgrade for the uid in the upgrader extras. It reports that the host began the
 * process, asks GetUpgradeUrlUseCase for the upgrade URL and reports that URL or its error. It
 * then pairs the URL with the caller's Context and the local account for that uid. The work is
 * handed to the SmsRequestRunner base with the unconfined dispatcher, and the outcome is a Result,
 * so failures come back as values.
 */
package com.yandex.passport.internal.upgrader

import android.content.Context
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.report.AccountUpgrade
import com.yandex.passport.internal.report.ResultReportParam
import com.yandex.passport.internal.report.StateReportParam
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.report.reporters.UrlStringExtractor
import com.yandex.passport.internal.ui.UpgraderExtras
import domain.SmsRequestRunner

public class AccountUpgradeLaunchUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val getUpgradeUrlUseCase: GetUpgradeUrlUseCase,
    private val accountsRetriever: AccountsRetriever,
    private val reporter: AccountUpgradeReporter
) : SmsRequestRunner<AccountUpgradeLaunchUseCase.Params, Result<AccountUpgradeLaunchUseCase.AccountUpgradeLaunchResult>>(coroutineDispatchers.unconfinedDispatcher) {

    public data class Params(
        val context: Context,
        val upgraderExtras: UpgraderExtras
    )

    public data class AccountUpgradeLaunchResult(
        val context: Context,
        val url: Url,
        val account: PassportAccount?,
    )

    override suspend fun run(params: Params): Result<AccountUpgradeLaunchResult> {
        val uid = params.upgraderExtras.uid
        reporter.reportUid(
            AccountUpgrade.AccountUpgradeProcess.AccountUpgradeProcessInitedByHost.INSTANCE,
            uid
        )
        /**
         * A failed lookup is kept as a failed Result and passes through the rest of run unchanged.
         */
        val requestUrl = getUpgradeUrlUseCase.execute(uid)
        reporter.reportWithParams(
            AccountUpgrade.AccountUpgradeProcess.AccountUpgradeProcessUrl.INSTANCE,
            StateReportParam(uid),
            ResultReportParam<Any?>(requestUrl.getOrNull() ?: requestUrl.exceptionOrNull(), UrlStringExtractor.INSTANCE as (Any?) -> String),
        )
        /**
         * This block runs only on success. An exception from retrieve becomes a failure, and a uid
         * with no local account yields a null account rather than an error.
         */
        return requestUrl.mapCatching { url ->
            val account = accountsRetriever.retrieve().getAccountByUid(uid)
            AccountUpgradeLaunchResult(params.context, url, account)
        }
    }
}
