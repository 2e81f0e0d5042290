/*
 * Builds its screen in code: a title, a message that names this app by its label, and a login
 * button, stacked vertically and centered. Everything after the super call depends on
 * readLoginProperties from LoginForwardingActivity, and a click on the button goes to openLogin
 * from the same class.
 */
package com.yandex.passport.internal.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.router.LoginForwardingActivity

/**
 * The ACCOUNT_NOT_AUTHORIZED target of the global router: tells the user the account is no longer
 * logged in and, on the button, logs in again with the request's properties, ending with that
 * login's result.
 */
class AccountNotAuthorizedActivity : LoginForwardingActivity() {

    lateinit var actionButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the properties cannot be read, no view is built and actionButton stays
        // uninitialized, so reading it would throw UninitializedPropertyAccessException.
        if (!readLoginProperties()) {
            return
        }
        val title = TextView(this).apply { setText(R.string.passport_account_not_authorized_title) }
        val text = TextView(this).apply {
            // The app label is loaded from the package manager on each create and formatted into
            // the message string.
            text = getString(R.string.passport_account_not_authorized_text, applicationInfo.loadLabel(packageManager))
        }
        actionButton = Button(this).apply {
            setText(R.string.passport_login)
            setOnClickListener { onActionButtonClick() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(title)
            addView(text)
            addView(actionButton)
        })
    }

    fun onActionButtonClick() {
        openLogin()
    }
}
