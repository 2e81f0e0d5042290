/*
 * Subclasses call readLoginProperties first and call openLogin only after it has returned true.
 * The login screen's result code and data become this activity's result, and then the activity
 * finishes.
 */
package com.yandex.passport.internal.ui.router

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.properties.LoginProperties

/**
 * A router target that may hand its request on to the login screen; it then ends with what that
 * login ended with.
 */
abstract class LoginForwardingActivity : AppCompatActivity() {

    lateinit var loginProperties: LoginProperties

    /**
     * The launcher is registered while the activity is constructed, as AndroidX requires before
     * the activity is started.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(it.resultCode, it.data)
        finish()
    }

    /** Takes the request's login properties; a request without them finishes the screen. */
    protected fun readLoginProperties(): Boolean {
        // On false, loginProperties stays unset, so a later openLogin throws
        // UninitializedPropertyAccessException.
        loginProperties = LoginRouterActivity.loginPropertiesOf(intent) ?: return false.also { finish() }
        return true
    }

    fun openLogin() {
        loginLauncher.launch(GlobalRouterActivity.createLoginIntent(this, loginProperties, true))
    }
}
