package com.yandex.passport.internal.ui.router

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import platform.activity.result.ActivityResult
import routing.RouterResult

/**
 * Starts the login screen for a request of the login router.
 */
class LoginRouterViewModel : ViewModel() {

    fun startLogin(activity: LoginRouterActivity, loginProperties: LoginProperties) {
        activity.loginLauncher.launch(loginProperties)
    }

    /** Opens the bouncer with the request's properties and hands back what it ended with. */
    class LoginContract : ActivityResultContract<LoginProperties, RouterResult>() {
        override fun createIntent(context: Context, input: LoginProperties): Intent =
            Intent(context, BouncerActivity::class.java).putExtras(input.toBundle())

        override fun parseResult(resultCode: Int, intent: Intent?): RouterResult =
            RouterResult(ActivityResult(0, resultCode, intent))
    }
}
