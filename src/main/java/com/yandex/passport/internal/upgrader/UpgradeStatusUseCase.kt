/*
 * Refreshes an account's upgrade status. It reads the local account for the uid and sends a
 * complete-status request with its master token, UI language and postponement time. It then
 * reports the response with the caller's source value and maps the response flags to a
 * RequirementState. On success it stores that state through UpgradeStashUpdater. The accounts list
 * is retrieved separately at each of three points, and failures stay in the returned Result.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.RequirementState
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest
import com.yandex.passport.internal.report.AccountUpgrade
import com.yandex.passport.internal.report.ResultReportParam
import com.yandex.passport.internal.report.SourceReportParam
import com.yandex.passport.internal.report.StateReportParam
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.report.reporters.RequestSerializerFunction
import time.Seconds
import domain.SmsRequestRunner

public class UpgradeStatusUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val accountsRetriever: AccountsRetriever,
    private val completeStatusRequest: CompleteStatusRequest,
    private val contextUtils: ContextUtils,
    private val stashUpdater: UpgradeStashUpdater,
    private val reporter: AccountUpgradeReporter
) : SmsRequestRunner<UpgradeStatusUseCase.Params, Result<RequirementState>>(coroutineDispatchers.unconfinedDispatcher) {

    public data class Params(
        val uid: Uid,
        val source: Int
    )

    override suspend fun run(params: Params): Result<RequirementState> {
        val uid = params.uid
        val environment = uid.environment
        val account = accountsRetriever.retrieve().getAccountByUid(uid)
        /**
         * Without a local account, a MasterToken holding null is sent, so the request still goes
         * out.
         */
        val testIdToken = account?.masterToken ?: MasterToken(null)
        val requestParams = CompleteStatusRequest.Params(
            masterToken = testIdToken,
            environment = environment,
            locale = contextUtils.uiLanguage,
            completionPostponedAt = Seconds(accountsRetriever.retrieve().getAccountByUid(uid)?.expiresAt ?: 0)
        )
        /**
         * The response is a Result, so a failed request is carried forward as a value rather than
         * thrown.
         */
        val response = completeStatusRequest.invoke(requestParams)
        reporter.reportWithParams(
            AccountUpgrade.AccountUpgradeStatus.AccountUpgradeStatusActualize.INSTANCE,
            StateReportParam(uid),
            SourceReportParam(params.source),
            ResultReportParam<Any?>(response.getOrNull() ?: response.exceptionOrNull(), RequestSerializerFunction.INSTANCE as (Any?) -> String)
        )
        // Required wins over recommended; otherwise an incomplete account that may still complete is skipped.
        val requirementState = response.mapCatching {
            // Example: required false, recommended false, complete false and available true give
            // SKIPPED. The same flags with available false give NOT_NEEDED.
            with(it) {
                when {
                    isCompletionRequired -> RequirementState.REQUIRED
                    isCompletionRecommended -> RequirementState.NEEDED
                    else -> {
                        when {
                            isComplete -> RequirementState.NOT_NEEDED
                            !isCompletionAvailable -> RequirementState.NOT_NEEDED
                            else -> RequirementState.SKIPPED
                        }
                    }
                }
            }
        }
        val requirementResult = requirementState.getOrNull()
        /**
         * A failed request or mapping is returned without touching the stash.
         */
        if (requirementResult != null) {
            // If this retrieve finds no account for the uid, run returns the state at once and
            // nothing is stored.
            stashUpdater.updateStatus(accountsRetriever.retrieve().getAccountByUid(uid) ?: return requirementState, requirementResult)
        }
        return requirementState
    }
}
