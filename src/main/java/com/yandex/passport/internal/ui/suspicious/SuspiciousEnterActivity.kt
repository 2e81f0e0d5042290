package com.yandex.passport.internal.ui.suspicious

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.push.SuspiciousEnterPush
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory
import com.yandex.passport.internal.usecase.SuspiciousUrlUseCase
import kotlinx.coroutines.launch

/**
 * Warns about a sign-in told by a suspicious-enter push. "Change password" (or the notification's
 * change-password action) opens the account's profile page in the web view; cancel closes.
 */
internal class SuspiciousEnterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val push = intent.getParcelableExtra<SuspiciousEnterPush>(KEY_PUSH_PAYLOAD)
        if (push == null) {
            finish()
            return
        }
        setContentView(R.layout.passport_activity_suspicious_enter)
        findViewById<TextView>(R.id.text_suspicious_title).text =
            push.title ?: getString(R.string.passport_push_warn_push_title)
        findViewById<TextView>(R.id.text_suspicious_message).text =
            push.body ?: getString(R.string.passport_push_warn_push_text)
        findViewById<Button>(R.id.button_change_password).setOnClickListener { changePassword(push) }
        findViewById<Button>(R.id.button_cancel).setOnClickListener { finish() }
        if (savedInstanceState == null && intent.action == ACTION_CHANGE_PASSWORD) {
            changePassword(push)
        }
    }

    private fun changePassword(push: SuspiciousEnterPush) {
        val useCase = PassportDi.getPassportProcessGlobalComponent().suspiciousUrlUseCase
        lifecycleScope.launch {
            useCase.execute(SuspiciousUrlUseCase.Params(Uid.Factory.from(push.uid)))
                .onSuccess { value ->
                    val action = value as SuspiciousUrlAction
                    val data = Bundle().apply {
                        putString("url", action.url)
                        putParcelable("return_url", action.returnUrl)
                    }
                    startActivityForResult(
                        WebViewActivity.createIntent(
                            action.environment, this@SuspiciousEnterActivity, ThemeMode.LIGHT,
                            WebCaseFactory.FINISH_ON_RETURN, data
                        ),
                        REQUEST_CHANGE_PASSWORD
                    )
                }
                .onFailure { finish() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHANGE_PASSWORD) {
            finish()
        }
    }

    companion object {
        const val KEY_PUSH_PAYLOAD = "push_payload"
        const val ACTION_CHANGE_PASSWORD = "com.yandex.passport.internal.CHANGE_PASSWORD"
        private const val REQUEST_CHANGE_PASSWORD = 1
    }
}
