/*
 * Shows SuspiciousEnterFragment for the push payload in its intent, telling it whether the
 * intent's action was the change-password one; without a payload it finishes at once.
 */
package com.yandex.passport.internal.ui.suspicious

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.push.SuspiciousEnterPush

/**
 * Opened from a suspicious-enter push: hosts the warning screen for the push. The notification's
 * change-password action opens the password page at once.
 */
internal class SuspiciousEnterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val push = intent.getParcelableExtra<SuspiciousEnterPush>(KEY_PUSH_PAYLOAD)
        if (push == null) {
            finish()
            return
        }
        // Only on first creation; after recreation the restored fragment is kept, and commitNow
        // attaches the new one before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content,
                    SuspiciousEnterFragment.newInstance(push, intent.action == ACTION_CHANGE_PASSWORD),
                    SuspiciousEnterFragment.TAG)
                .commitNow()
        }
    }

    companion object {
        const val KEY_PUSH_PAYLOAD = "push_payload"
        const val ACTION_CHANGE_PASSWORD = "com.yandex.passport.internal.CHANGE_PASSWORD"
    }
}
