/*
 * Hosts a web card screen. On creation it builds a per-screen component from the intent extras and
 * makes night mode follow the system. It then either shows the component's root view and binds the
 * web card in a coroutine, or, when the activity is finishing, changing configuration or flagged
 * for recreation, schedules a delayed manual recreate and stops. The recreate override sets that
 * flag. The nested result contract packs SlothParams into a launch intent and turns the returned
 * result code and extras into a WebCardAction for the caller.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.sloth.data.SlothParams
import logging.DebugLogger
import logging.LogLevel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import utils.intentFor

class WebCardSlothActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any use; reading it earlier throws because it is lateinit.
     */
    internal lateinit var component: WebCardSloth
    /**
     * Written only by the recreate override and read in onCreate; when true, onCreate sets no
     * content view and binds nothing.
     */
    private var goingToRecreate: Boolean = false

    internal val viewModel: Lazy<WebCardSlothViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        val passportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()

        val extras = checkNotNull(intent?.extras) { "no extras data" }

    // The component is built before super.onCreate, and only after checkNotNull has confirmed that
    // extras exist; a launch without extras throws IllegalStateException("no extras data").
    component = passportProcessGlobalComponent.createWebCardSlothComponent(WebCardSlothArguments(this, extras))
        // The mode is written only when it differs, so an activity already following the system is
        // left untouched.
        if (delegate.localNightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.print(LogLevel.DEBUG, null, "Setting theme to $theme with nightMode=-1, was ${delegate.localNightMode}")
            }
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

        super.onCreate(savedInstanceState)

        // Any one of the three conditions skips setContentView and bindWebCard for this instance.
        if (isFinishing || isChangingConfigurations || goingToRecreate) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.print(LogLevel.DEBUG, null, "Should recreate activity: isFinishing=$isFinishing isChangingConfigurations=$isChangingConfigurations isGoingToRecreate=$goingToRecreate")
            }

            // Recreate shortly afterwards if the activity is still alive
            lifecycleScope.launch {
                // isActive turns false once lifecycleScope is cancelled on destroy, so an activity
                // destroyed within the 50 ms never calls recreate.
                delay(50)
                if (isActive) {
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.print(LogLevel.DEBUG, null, "Manually recreating activity")
                    }
                    recreate()
                }
            }
            return
        }

        setContentView(component.ui.root)
        lifecycleScope.launch {
            // coroutineScope suspends until every child coroutine started inside bindWebCard
            // finishes.
            coroutineScope {
                bindWebCard(this@WebCardSlothActivity)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the positive button is the only way out, and it finishes
     * the activity.
     */
    fun showFatalErrorDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.passport_fatal_error_dialog_text)
            setTitle(R.string.passport_error_unknown)
            setCancelable(false)
            setPositiveButton(R.string.passport_fatal_error_dialog_button) { dialog, _ ->
                dialog as AlertDialog
                finish()
            }
        }.create().show()
    }

    override fun recreate() {
        if (DebugLogger.isEnabled()) {
            DebugLogger.print(LogLevel.DEBUG, null, "isGoingToRecreate = true")
        }
        // The flag is set before super.recreate, so it is already true when onCreate reads it.
        goingToRecreate = true
        super.recreate()
    }

    class ResultContract : ActivityResultContract<SlothParams, WebCardAction>() {
        override fun createIntent(context: Context, input: SlothParams): Intent {
            // The params become the intent extras, which onCreate requires.
            val bundle = Bundle().apply { putAll(input.toBundle()) }
            return intentFor(context, WebCardSlothActivity::class.java, bundle)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): WebCardAction {
            // RESULT_OK and RESULT_CANCELED are treated alike and both yield EmptyAction.
            when (resultCode) {
                Activity.RESULT_OK, Activity.RESULT_CANCELED -> return WebCardAction.EmptyAction.INSTANCE
                // Checks run in order: bundle, url, purpose, and only the first missing one is
                // reported. For example, a bundle holding only the url returns a failure reading
                // "missing: Purpose". A key that is present but holds null makes error() throw
                // instead.
                42 -> {
                    val bundle = intent?.extras
                    val errorMessage = if (bundle == null) {
                        "Bundle is empty"
                    } else if (!bundle.containsKey("passport-result-url")) {
                        "Url"
                    } else if (!bundle.containsKey("passport-result-purpose")) {
                        "Purpose"
                    } else {
                        null
                    }
                    if (errorMessage != null) {
                        return WebCardAction.FailedWithExceptionAction(IllegalStateException("Internal error: Required response data is missing: $errorMessage"))
                    }
                    // A null errorMessage already implies a non-null bundle; this check only lets
                    // the compiler treat bundle as non-null below.
                    if (bundle == null) {
                        throw IllegalStateException("Internal error")
                    }
                    return WebCardAction.OpenUrlWithPurposeAction(
                        bundle.getString("passport-result-url") ?: error("can't get required string passport-result-url"),
                        bundle.getString("passport-result-purpose") ?: error("can't get required string passport-result-purpose"),
                    )
                }
                43 -> {
                    // Unlike code 42, a missing bundle here throws rather than returning a failure
                    // action.
                    val bundle = intent?.extras ?: error("Internal error: Bundle is empty")
                    if (!bundle.containsKey("passport-result-url")) {
                        return WebCardAction.FailedWithExceptionAction(IllegalStateException("Internal error: Required response data is missing: URL"))
                    }
                    val url = bundle.getString("passport-result-url") ?: error("can't get required string passport-result-url")
                    return WebCardAction.OpenUrlAction(url)
                }
                392 -> {
                    // A missing bundle returns a failure action here, not an exception.
                    val bundle = intent?.extras ?: return WebCardAction.FailedWithExceptionAction(IllegalStateException("Bundle is empty"))
                    val errorMessage = if (!bundle.containsKey("passport-result-environment")) {
                        "Environment"
                    } else if (!bundle.containsKey("passport-result-uid")) {
                        "Uid"
                    } else {
                        null
                    }
                    if (errorMessage != null) {
                        return WebCardAction.FailedWithExceptionAction(IllegalStateException("Internal error: Required response data is missing: $errorMessage"))
                    }

                    // Both keys were confirmed present, so getInt and getLong do not fall back to
                    // their default 0.
                    val environmentInteger = bundle.getInt("passport-result-environment")
                    val uidValue = bundle.getLong("passport-result-uid")
                    val environment = Environment.from(environmentInteger)
                    val uid = Uid(environment, uidValue)
                    return WebCardAction.ReloginAction(uid)
                }
                // NoneAction is kept separate from the EmptyAction returned for OK and cancelled.
                666 -> return WebCardAction.NoneAction.INSTANCE
                // The Throwable is read from the serializable "exception" extra; if it is missing
                // or not a Throwable, an IllegalArgumentException is reported instead.
                13 -> {
                    return WebCardAction.FailedWithExceptionAction(
                        (intent?.extras?.getSerializable("exception") as? Throwable)
                            ?: IllegalArgumentException("Throwable is missing in data")
                    )
                }
                else -> {
                    // Any other code, for example 7, becomes a failure with "Unknown
                    // resultCode=7".
                    return WebCardAction.FailedWithExceptionAction(IllegalStateException("Unknown resultCode=$resultCode"))
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
