/*
 * Builds a logout model for a uid, configured with the chosen behaviour, and caches it like the
 * other challenge view models; logout then sets up the activity's UI and turns the model's effects
 * into screen changes and the activity's result.
 */
package com.yandex.passport.internal.ui.challenge.logout

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.BaseChallengeViewModel
import com.yandex.passport.internal.ui.common.web.WebCase
import kotlinx.coroutines.launch

class LogoutViewModel : BaseChallengeViewModel() {

    /**
     * Read only when the model is first built, so setting it afterwards changes nothing for the
     * cached model.
     */
    var behaviour = LogoutBehaviour.DROP_CLIENT_TOKEN

    lateinit var model: LogoutModel

    override fun createModel(uid: Uid): LogoutModel {
        // A screen built again (a rotation) follows the logout already running.
        if (::model.isInitialized) return model
        model = PassportDi.getPassportProcessGlobalComponent()
            .createLogout()
            .uid(uid)
            .viewModel(this)
            .behaviour(behaviour)
            .build()
            .sessionProvider.get()
        return model
    }

    /**
     * Logs the account out on the activity, its challenge page shown there when the backend asks
     * for it; the activity ends with RESULT_OK once logged out, 13 with the "exception" on failure.
     */
    fun logout(activity: AppCompatActivity, uid: Uid, resultData: Intent) {
        // A fresh component is built around the given activity on every call; its ui and webSlab
        // show the web effects.
        val component = PassportDi.getPassportProcessGlobalComponent().createLogoutActivityComponent(LogoutActivityModule(activity))
        activity.setContentView(component.ui.root)
        val model = createModel(uid)
        // Collection runs in the activity's lifecycleScope, so it stops when the activity is
        // destroyed, while the cached model stays in this view model.
        activity.lifecycleScope.launch {
            model.effects.collect { effect ->
                when (effect) {
                    is Effect.Web -> component.ui.showWeb(component.webSlab, effect.data)
                    is Effect.Result -> {
                        when (val result = effect.result) {
                            is AuthResult.SuccessAuthResult -> activity.setResult(Activity.RESULT_OK, resultData)
                            is AuthResult.FailedAuthResult -> activity.setResult(13, Intent().putExtra("exception", result.throwable))
                            else -> activity.setResult(Activity.RESULT_CANCELED)
                        }
                        // Every Result ends the activity whatever its kind; Web effects only
                        // change what is shown, and collection goes on.
                        activity.finish()
                    }
                }
            }
        }
    }

    sealed interface Effect {
        data class Web(val data: WebCase<Boolean>) : Effect

        data class Result(val result: AuthResult) : Effect
    }
}
