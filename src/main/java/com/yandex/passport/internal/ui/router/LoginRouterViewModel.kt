/*
 * Launches the login target of the router. startLogin hands the properties to the activity's
 * registered launcher, and LoginContract picks the screen the intent opens. It then wraps whatever
 * result code and intent that screen returns into a RouterResult for
 * LoginRouterActivity.processResult. The view model holds no state of its own.
 */
package com.yandex.passport.internal.ui.router

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.flags.experiments.FrozenExperiments
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.ZentavioActivity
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

    /**
     * Opens the bouncer with the request's properties and hands back what it ended with; a request
     * to bind a phone opens the wizard's bind-phone steps with the accounts on the device.
     */
    class LoginContract : ActivityResultContract<LoginProperties, RouterResult>() {
        /**
         * Properties that carry passportProperties open ZentavioActivity with empty frozen
         * experiments and the master accounts. Those accounts are read from the process-wide
         * accounts retriever when the intent is created. All other properties open BouncerActivity
         * with the properties as its extras.
         */
        override fun createIntent(context: Context, input: LoginProperties): Intent =
            if (input.passportProperties != null) {
                val accounts = PassportDi.getPassportProcessGlobalComponent().accountsRetriever.getAccountsRetriever().masterAccounts
                ZentavioActivity.createIntent(context, input, FrozenExperiments(emptyMap(), false, false), AccountList(ArrayList<Any>(accounts)))
            } else {
                Intent(context, BouncerActivity::class.java).putExtras(input.toBundle())
            }

        override fun parseResult(resultCode: Int, intent: Intent?): RouterResult =
            RouterResult(ActivityResult(0, resultCode, intent))
    }
}
