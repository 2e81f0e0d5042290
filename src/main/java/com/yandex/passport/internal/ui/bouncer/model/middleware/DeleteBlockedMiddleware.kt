/*
 * Answers each DeletedAccountAuth action in the store's stream with an OnResult action: Finished
 * when the account was found and deleted, and Exception otherwise. accept only builds the
 * filter-then-map flow chain, and nothing runs until that chain is collected.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.exception.MissingMasterTokenException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.Middleware

internal class DeleteBlockedMiddleware(
    private val accountsRetriever: AccountsRetriever,
    private val deleteAccountUseCase: DeleteAccountUseCase
) : Middleware<BouncerAction> {

    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction> {
        return DeleteBlockedFlow(DeleteBlockedActionFlow(actions), this)
    }

    internal suspend fun deleteAccount(action: BouncerAction.DeletedAccountAuth): BouncerAction.OnResult {
        return try {
            // A missing uid throws MissingMasterTokenException, and a failed deletion is rethrown
            // by getOrThrow. Both land in the catch below, so this method returns an OnResult
            // instead of throwing to its caller.
            accountsRetriever.retrieve().findAccount(action.uid)?.let {
                deleteAccountUseCase.execute(it).getOrThrow()
            } ?: run {
                throw MissingMasterTokenException()
            }
            BouncerAction.OnResult(BouncerResult.Finished.INSTANCE)
        } catch (e: Throwable) {
            BouncerAction.OnResult(BouncerResult.Exception(e))
        }
    }
}
