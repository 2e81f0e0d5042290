/*
 * Middleware that saves a chosen account as the master account by its uid. It feeds only
 * SetCurrentAccount actions into SetCurrentAccountFlow and passes itself along as well.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import mvi.Middleware

internal class SetCurrentAccountMiddleware(
    private val setCurrentAccountUseCase: SaveMasterAccountUseCase
) : Middleware<BouncerAction> {

    /**
     * Hands just the uid to the use case and returns whatever execute returns.
     */
    internal suspend fun setCurrentAccount(account: PassportAccount) =
        setCurrentAccountUseCase.execute(account.uid)

    /**
     * filterIsInstance drops every other action type before SetCurrentAccountFlow receives them.
     */
    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction> =
        SetCurrentAccountFlow(actions.filterIsInstance<BouncerAction.SetCurrentAccount>(), this)
}
