/*
 * Drives the account deletion challenge screen. createModel() builds one DeleteForeverModel
 * through the DI graph. It decides whether a challenge is needed from the stored account's login
 * state. wish() turns user intents into work: Confirm, Cancel and ReloginFailed emit a Result
 * effect with the matching AuthResult, while Retry and Relogin are passed to the model. Each wish
 * runs in viewModelScope, so work still pending when the view model is cleared is cancelled.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.BaseChallengeViewModel
import com.yandex.passport.internal.ui.common.web.WebCase
import kotlinx.coroutines.launch

internal class DeleteForeverViewModel : BaseChallengeViewModel() {

    private val passportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent();

    private lateinit var model: DeleteForeverModel

    override fun createModel(uid: Uid): DeleteForeverModel {
        // A screen built again (a rotation) follows the deletion already running.
        if (::model.isInitialized) return model
        // A logged-out account gives false, and a uid with no stored account falls back to true.
        val isChallengeNeeded = passportProcessGlobalComponent.accountsRetriever.retrieve().getAccount(uid)?.isLoggedIn ?: true
        // The built model is kept in the field because wish() reads it and a screen built again gets
        // it back; wish() must not run before createModel().
        model = PassportDi.getPassportProcessGlobalComponent()
            .createDeleteForever()
            .uid(uid)
            .isChallengeNeeded(isChallengeNeeded)
            .viewModel(this)
            .build()
            .sessionProvider.get()

        return model
    }

    fun wish(wish: Wish) {
        // The model is read inside the coroutine, so it must be initialized by the time this block
        // runs.
        viewModelScope.launch {
            when (wish) {
                Wish.Confirm -> model.effects.emit(Effect.Result(AuthResult.SuccessAuthResult.INSTANCE))
                Wish.Cancel -> model.effects.emit(Effect.Result(AuthResult.DismissedAuthResult.INSTANCE))
                Wish.Relogin -> model.relogin()
                Wish.Retry -> model.retry()
                is Wish.ReloginFailed -> model.effects.emit(Effect.Result(AuthResult.FailedAuthResult(wish.th)))
            }
        }
    }

    /**
     * Effects the screen renders; Result carries the AuthResult that ends the challenge.
     */
    sealed interface Effect {
        object Idle: Effect

        data class Web(val data: WebCase<Boolean>) : Effect

        data class Relogin(val uid: Uid, val isPhonish: Boolean) : Effect

        data class Result(val result: AuthResult) : Effect
    }

    /**
     * User intents accepted by wish(); ReloginFailed carries the error that becomes a
     * FailedAuthResult.
     */
    sealed interface Wish {
        object Confirm : Wish

        object Cancel : Wish

        object Retry : Wish

        object Relogin : Wish

        data class ReloginFailed(val th: Throwable) : Wish
    }
}
