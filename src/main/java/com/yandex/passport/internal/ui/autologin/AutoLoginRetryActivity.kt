/*
 * Hosts the retry screen after a failed automatic login. onCreate reads the credentials from the
 * intent, binds the view model's LiveData to the views and sets up a dismiss helper. retry()
 * tracks the click and then runs the view model's retry coroutine under a progress indicator.
 * retryEnabled and the helper's creation time are written to saved state, so a re-created activity
 * keeps both.
 */
package com.yandex.passport.internal.ui.autologin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsUtils
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.UserCredentials
import kotlinx.coroutines.launch

/**
 * Shown when an automatic login failed: retries the login with the same credentials and ends
 * with the account, or closes itself cancelled after [DISMISS_DELAY_MS].
 */
class AutoLoginRetryActivity : AppCompatActivity() {
    @JvmField var retryEnabled = false
    lateinit var eventReporter: EventReporter2
    lateinit var userCredentials: UserCredentials
    lateinit var viewModel: AutoLoginViewModel
    lateinit var retryButton: Button
    lateinit var errorText: TextView
    lateinit var progressView: View
    @JvmField var contentView: View? = null
    private var dismissHelper: DismissHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val credentials = intent.getParcelableExtra<UserCredentials>(KEY_USER_CREDENTIALS)
        // Without credentials there is nothing to retry, so the activity closes before any views
        // or the view model are set up.
        if (credentials == null) {
            finish()
            return
        }
        val component = PassportDi.getPassportProcessGlobalComponent()
        eventReporter = component.eventReporter
        userCredentials = credentials
        // Saved state takes precedence over the intent, so a re-created activity keeps its saved
        // value rather than the original flag; with neither source, the value is false.
        retryEnabled = savedInstanceState?.getBoolean(KEY_RETRY_ENABLED)
            ?: intent.getBooleanExtra(KEY_ERROR_TEMPORARY, false)
        setContentView(R.layout.passport_activity_autologin_retry)
        retryButton = findViewById(R.id.passport_autologin_retry_button)
        errorText = findViewById(R.id.passport_autologin_error_text)
        progressView = findViewById(R.id.passport_autologin_progress)
        contentView = findViewById(R.id.passport_autologin_content)

        val provider = AutoLoginProvider(0, this, component)
        // The factory runs only when no AutoLoginViewModel is stored for this activity, so a
        // re-created activity gets the same instance back.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.call() as T
        })[AutoLoginViewModel::class.java]
        viewModel.retryEnabled.observe(this, AutoLoginStateObserver(0, this))
        viewModel.resultEvent.observe(this, AutoLoginAccountHandler(this, component))
        viewModel.showProgressData.observe(this) { showProgress ->
            progressView.visibility = if (showProgress) View.VISIBLE else View.GONE
            contentView?.visibility = if (showProgress) View.GONE else View.VISIBLE
        }
        retryButton.setOnClickListener { retry() }
        // The helper receives the saved state, the dismiss action and the 30000 ms delay, and its
        // createTime is saved in onSaveInstanceState under "create_time".
        dismissHelper = DismissHelper(this, savedInstanceState, AutoLoginDismissAction(0, this), DISMISS_DELAY_MS)
        // RETRY_SHOW is tracked only on first creation, so a rotation does not count the screen
        // twice.
        if (savedInstanceState == null) {
            eventReporter.tracker.trackEvent(
                AnalyticsEvent.AuthEvent.AutoLoginEvent.RETRY_SHOW, AnalyticsUtils.newParams(eventReporter)
            )
        }
    }

    private fun retry() {
        eventReporter.tracker.trackEvent(
            AnalyticsEvent.AuthEvent.AutoLoginEvent.RETRY_CLICK, AnalyticsUtils.newParams(eventReporter)
        )
        viewModel.showProgressData.value = true
        viewModel.viewModelScope.launch { viewModel.retryCoroutine() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_RETRY_ENABLED, retryEnabled)
        // This is written only when the helper exists, because onCreate returns before creating it
        // if the credentials are missing.
        dismissHelper?.let { outState.putLong("create_time", it.createTime) }
    }

    companion object {
        const val CLASS_ID = 0
        const val KEY_USER_CREDENTIALS = "passport-user-credentials"
        const val KEY_ERROR_TEMPORARY = "passport-error-temporary"
        private const val KEY_RETRY_ENABLED = "retry_enabled"
        private const val DISMISS_DELAY_MS = 30_000L
    }
}
