/*
 * Finds the upgrade state for one uid, choosing the source from the call's UpgradeStatus. It then
 * reports the request and, for a relevance check, a relevant or not-relevant event. The backend
 * cases block the calling thread with runBlocking until the use case finishes. Any throw, from an
 * unknown uid to a failed backend result, becomes the returned failure value, so such calls send
 * no report.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.RequirementState
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.report.AccountUpgrade
import com.yandex.passport.internal.report.ResultReportParam
import com.yandex.passport.internal.report.StateReportParam
import com.yandex.passport.internal.report.TypeReportParam
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.report.reporters.NeedStatusNameMapper
import com.yandex.passport.internal.upgrader.UpgradeStatus
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase
import kotlinx.coroutines.runBlocking
import results.ResultFailures

/**
 * The upgrade state of a stored account: the one it holds (CACHED) or the backend's answer, asked
 * on request (ACTUAL) or to check that an upgrade is still relevant (RELEVANCE_CHECK).
 */
class GetAccountUpgradeStatusPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val upgradeStatusUseCase: UpgradeStatusUseCase,
    private val reporter: AccountUpgradeReporter,
) : MethodPerformer<RequirementState, MethodCall.GetAccountUpgradeStatusMethod> {

    @Suppress("UNCHECKED_CAST")
    override fun perform(v: MethodCall.GetAccountUpgradeStatusMethod): Any? = runCatching {
        val uid = v.uid.value
        // The cast throws ClassCastException if the param holds another type, and runCatching
        // turns that into a failure.
        val type = v.upgraderParam.value as UpgradeStatus
        // The account is looked up before the switch, even for the backend cases, so an unknown
        // uid fails before any request is made.
        val account = accountsRetriever.retrieve().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        val state = when (type) {
            UpgradeStatus.CACHED -> account.upgradeStatus
            // getOrThrow rethrows a failed use case result inside runCatching, so the reports
            // below are skipped for it.
            UpgradeStatus.ACTUAL -> runBlocking { upgradeStatusUseCase.execute(UpgradeStatusUseCase.Params(uid, 3)) }.getOrThrow()
            UpgradeStatus.RELEVANCE_CHECK -> runBlocking { upgradeStatusUseCase.execute(UpgradeStatusUseCase.Params(uid, 2)) }.getOrThrow()
        }
        // Sent for every type once the state is known; the mapper gives the name under which the
        // state is reported.
        reporter.reportWithParams(
            AccountUpgrade.AccountUpgradeStatus.AccountUpgradeStatusRequest.INSTANCE,
            StateReportParam(uid),
            TypeReportParam(type),
            ResultReportParam<RequirementState>(state, NeedStatusNameMapper.INSTANCE as (RequirementState) -> String)
        )
        if (type == UpgradeStatus.RELEVANCE_CHECK) {
            // Only REQUIRED and NEEDED count as relevant, and any other RequirementState is
            // reported as not relevant.
            val relevant = state == RequirementState.REQUIRED || state == RequirementState.NEEDED
            reporter.reportWithParams(
                if (relevant) AccountUpgrade.AccountUpgradeRelevanceCheck.AccountUpgradeRelevanceCheckRelevant.INSTANCE
                else AccountUpgrade.AccountUpgradeRelevanceCheck.AccountUpgradeRelevanceCheckNotRelevant.INSTANCE,
                StateReportParam(uid)
            )
        }
        // The state itself is the success value; the reports do not change it.
        state
    }.getOrElse { ResultFailures.createFailure(it) }
}
