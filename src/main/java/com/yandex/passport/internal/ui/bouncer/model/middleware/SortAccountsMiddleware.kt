/*
 * Forms the account-sorting stage of the bouncer action pipeline: accept wires the shared action
 * stream through a FilteredSortAccountsFlow into a SortAccountsFlow, which calls sortAccounts for
 * each action that reaches it.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.usecase.BouncerAccountsUseCase
import mvi.Middleware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Middleware which sorts accounts.
 */
internal class SortAccountsMiddleware(
    private val accountSortUseCase: BouncerAccountsUseCase
) : Middleware<BouncerAction> {

    suspend fun sortAccounts(bouncerParameters: BouncerParameters): BouncerAction {
        val sortedAccounts = accountSortUseCase.execute(
            BouncerAccountsUseCase.BouncerAccountsParams(
                bouncerParameters.accounts,
                bouncerParameters.childInfoAccount
            )
        )
        // copy leaves every other parameter as it was, so the Route differs from its input only in
        // accounts.
        return BouncerAction.Route(bouncerParameters.copy(accounts = sortedAccounts as List<BouncerAccountModel>))
    }

    /**
     * Builds the flow without collecting it; work starts only when the caller collects the result.
     */
    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction> {
        return SortAccountsFlow(
            FilteredSortAccountsFlow(actions),
            this
        )
    }
}
