/*
 * Runs one auto-login attempt per fresh start. On an IO thread it reads the current account and
 * asks AutoLoginController to try it. Back on the main thread it either finishes with a logged-in
 * result or calls openLogin.
 */
package com.yandex.passport.internal.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import activities.ActivityResults
import com.yandex.passport.api.LoginResult
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.autologin.AutoLoginController
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.router.LoginForwardingActivity
import intents.IntentCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The AUTO_LOGIN target of the global router: logs the current account in without asking when
 * the auto-login controller can get it a token, and otherwise falls back to the login screen for
 * the request's properties.
 */
class AutoLoginActivity : LoginForwardingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity, which has saved state, does not start a second attempt.
        if (!readLoginProperties() || savedInstanceState != null) {
            return
        }
        val component = PassportDi.getPassportProcessGlobalComponent()
        // lifecycleScope ties the coroutine to the activity, so the coroutine is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch {
            val account = withContext(Dispatchers.IO) {
                val current = component.currentAccountManager.currentAccount as? MasterAccount
                val controller = AutoLoginController(component.clientTokenGettingInteractor, component.preferenceStorage, component.properties)
                // takeIf keeps the account only when tryAutoLogin returns true. No current
                // account, an account that is not a MasterAccount, or a false result all give null
                // and lead to openLogin.
                current?.takeIf { controller.tryAutoLogin(it) }
            }
            if (account != null) {
                ActivityResults.finishWithResult(
                    this@AutoLoginActivity,
                    IntentCreator.createResultIntent(LoginResult.LoggedInResult(account.uid, account, LOGIN_ACTION_AUTOLOGIN, null, 0))
                )
            } else {
                openLogin()
            }
        }
    }

    companion object {
        /** The login action code of an automatic login (PassportEnumUtils: AUTOLOGIN). */
        const val LOGIN_ACTION_AUTOLOGIN = 7
    }
}
