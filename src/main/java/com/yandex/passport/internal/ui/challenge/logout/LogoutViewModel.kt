package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.BaseChallengeViewModel
import com.yandex.passport.internal.ui.common.web.WebCase

class LogoutViewModel : BaseChallengeViewModel() {

    var behaviour = LogoutBehaviour.DROP_CLIENT_TOKEN

    lateinit var model: LogoutModel

    override fun createModel(uid: Uid): LogoutModel {
        model = PassportDi.getPassportProcessGlobalComponent()
            .createLogout()
            .uid(uid)
            .viewModel(this)
            .behaviour(behaviour)
            .build()
            .sessionProvider.get()
        return model
    }

    sealed interface Effect {
        data class Web(val data: WebCase<Boolean>) : Effect

        data class Result(val result: AuthResult) : Effect
    }
}
