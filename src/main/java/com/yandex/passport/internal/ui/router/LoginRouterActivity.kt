/*
 * Receives a routed request, reads its LoginProperties from the intent extras and launches the
 * login screen through the view model's contract. The screen's result is either a restart, which
 * launches again with the same properties, or it is copied into this activity's result before the
 * activity finishes. The launcher is registered as a field initializer, so it exists before the
 * activity is started, as the activity-result API requires.
 */
package com.yandex.passport.internal.ui.router

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.util.ClassLoaders
import routing.RouterResult

/**
 * The LOGIN target of the global router: opens the login screen for the request's properties and
 * ends with what that screen ended with.
 */
class LoginRouterActivity : AppCompatActivity() {

    lateinit var loginProperties: LoginProperties

    private val viewModelDelegate = ViewModelLazy(LoginRouterViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    val viewModel: LoginRouterViewModel get() = viewModelDelegate.value

    val loginLauncher = registerForActivityResult(LoginRouterViewModel.LoginContract(), ::processResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without properties in the extras the activity finishes at once and nothing is launched;
        // finish() returns Unit, which the elvis return hands back from onCreate.
        loginProperties = loginPropertiesOf(intent) ?: return finish()
        // Only the first creation launches. After a recreation, a pending result comes back
        // through the re-registered launcher, so launching again would open a second login screen.
        if (savedInstanceState == null) {
            viewModel.startLogin(this, loginProperties)
        }
    }

    /** 666 asks for the login to start again; any other result goes back to the caller. */
    private fun processResult(result: RouterResult) {
        if (result.activityResult.resultCode == RESTART_CODE) {
            viewModel.startLogin(this, loginProperties)
            return
        }
        setResult(result.activityResult.resultCode, result.activityResult.data)
        finish()
    }

    companion object {
        const val companionMarker = 0
        const val RESTART_CODE = 666

        /** The login properties a routed request carries, if any. */
        fun loginPropertiesOf(intent: Intent): LoginProperties? {
            val extras = intent.extras ?: return null
            extras.classLoader = ClassLoaders.get()
            return extras.getParcelable(LoginProperties.KEY)
        }
    }
}
