/*
 * Builds, through the process-wide Passport component, a model bound to a uid and to this view
 * model, and keeps it so later calls return the same instance; Effect carries either web content
 * to show or a final AuthResult.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.BaseChallengeViewModel
import com.yandex.passport.internal.ui.common.web.WebCase

class SetCurrentAccountViewModel : BaseChallengeViewModel() {

    /**
     * Reading it before createModel throws UninitializedPropertyAccessException.
     */
    lateinit var model: SetCurrentAccountModel

    override fun createModel(uid: Uid): SetCurrentAccountModel {
        // A screen built again (a rotation) follows the switch already running.
        if (::model.isInitialized) return model
        // Once built, a later call with another uid still returns this first model.
        model = PassportDi.getPassportProcessGlobalComponent()
            .createSetCurrentAccount()
            .uid(uid)
            .viewModel(this)
            .build()
            .sessionProvider.get()
        return model
    }

    sealed interface Effect {
        data class Web(val data: WebCase<Boolean>) : Effect

        data class Result(val result: AuthResult) : Effect
    }
}
