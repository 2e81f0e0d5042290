/*
 * Hosts the Auth SDK sloth flow as an activity and defines the contract that launches it and turns
 * its result code and extras into a SlothAuthSdkResult. The contract packs SlothParams into the
 * launch intent, and onCreate reads those extras back to build an AuthSdkSlothComponent. onCreate
 * then adjusts night mode and either schedules a delayed recreate or shows the component's UI and
 * runs ActivityBindJob in the lifecycle scope. The recreate override and the isGoingToRecreate
 * flag work together so that an instance being torn down or recreated does not bind its UI.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.sloth.data.SlothParams
import logging.DebugLogger
import logging.LogLevel as LogLevel2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import time.TimeSpan
import intents.IntentFactory

class AuthSdkSlothActivity : AppCompatActivity() {

    /**
     * Set by recreate before the platform call and checked by onCreate to skip UI setup. A new
     * instance starts with it false.
     */
    private var isGoingToRecreate = false
    internal val viewModel: AuthSdkSlothViewModel by viewModels()
    internal lateinit var component: AuthSdkSlothComponent

    /**
     * Activity result contract. createIntent copies every SlothParams entry into the intent
     * extras, and parseResult maps each result code to one SlothAuthSdkResult variant, reporting
     * absent keys as MissingField instead of throwing.
     */
    class a_2 :
        ActivityResultContract<SlothParams, SlothAuthSdkResult>() {
        override fun createIntent(
            context: Context,
            input: SlothParams,
        ): Intent = IntentFactory.create(
            context,
            AuthSdkSlothActivity::class.java,
            Bundle().apply { putAll(input.toBundle()) }
        )

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): SlothAuthSdkResult {
            return when (resultCode) {
                Activity.RESULT_OK -> {
                    val data = intent?.extras
                    // Keys are checked in order, so only the first missing one is reported. For
                    // example, extras holding the token but no token type yield MissingField with
                    // reason "toke type".
                    val reason = when {
                        data == null -> "Bundle is empty"
                        !data.containsKey("passport-result-token") -> "token"
                        !data.containsKey("passport-result-token-type") -> "toke type"
                        !data.containsKey("passport-result-expires-in") -> "expires in"
                        else -> null
                    }

                    if (reason != null) {
                        SlothAuthSdkResult.MissingField.create(reason)
                    } else {
                        // Reached only when data is non-null and all three keys exist. getString
                        // still returns null if a key holds a null or non-String value, and error
                        // then turns that into an IllegalStateException.
                        val token = checkNotNull(data) { "Internal error" }.getString("passport-result-token")
                            ?: error("can't get required string passport-result-token")
                        val tokenType = data.getString("passport-result-token-type")
                            ?: error("can't get required string passport-result-token-type")
                        val expiredAt = data.getLong(
                            "passport-result-expires-in"
                        )
                        SlothAuthSdkResult.Token(
                            token,
                            tokenType,
                            expiredAt,
                        )
                    }
                }

                Activity.RESULT_CANCELED -> SlothAuthSdkResult.Cancelled
                // A missing or non-Throwable "exception" extra is replaced by an
                // IllegalArgumentException, so this code always yields Error.
                13 -> {
                    val data = intent?.extras
                    val throwable = data?.getSerializable(
                        "exception",
                    ) as? Throwable
                        ?: IllegalArgumentException("Throwable is missing in data")
                    SlothAuthSdkResult.Error(throwable)
                }

                // Reads the same extras as the 666 branch, but returns the Uid as Relogin instead
                // of Success.
                392 -> {
                    val data = intent?.extras
                    if (data == null) {
                        SlothAuthSdkResult.MissingField.create("Bundle is empty")
                    } else {
                        val reason = when {
                            !data.containsKey("passport-result-environment") -> "Environment"
                            !data.containsKey("passport-result-uid") -> "Uid"
                            else -> null
                        }

                        if (reason != null) {
                            SlothAuthSdkResult.MissingField.create(reason)
                        } else {
                            // The int is read only after containsKey succeeded and is passed to
                            // Environment.from to rebuild the Environment.
                            val environment = Environment.from(
                                data.getInt("passport-result-environment")
                            )
                            val uid = data.getLong("passport-result-uid")
                            SlothAuthSdkResult.Relogin(Uid(environment, uid))
                        }
                    }
                }

                666 -> {
                    val data = intent?.extras
                    if (data == null) {
                        SlothAuthSdkResult.MissingField.create("Bundle is empty")
                    } else {
                        val reason = when {
                            !data.containsKey("passport-result-environment") -> "Environment"
                            !data.containsKey("passport-result-uid") -> "Uid"
                            else -> null
                        }

                        if (reason != null) {
                            SlothAuthSdkResult.MissingField.create(reason)
                        } else {
                            val environment = Environment.from(
                                data.getInt("passport-result-environment")
                            )
                            val uid = data.getLong("passport-result-uid")
                            SlothAuthSdkResult.Success(Uid(environment, uid))
                        }
                    }
                }

                else -> SlothAuthSdkResult.Error(
                    IllegalStateException("Unknown resultCode=$resultCode")
                )
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }

    /**
     * Sets the flag on this instance before calling the platform recreate. onCreate reads it
     * together with isFinishing and isChangingConfigurations.
     */
    override fun recreate() {
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(LogLevel2.DEBUG, null, "isGoingToRecreate = true")
        }
        isGoingToRecreate = true
        super.recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built from the launch intent's extras before super.onCreate. An intent
        // without extras makes checkNotNull throw IllegalStateException.
        val globalcomponent = PassportDi.getPassportProcessGlobalComponent()
        val extras = checkNotNull(intent?.extras) { "no extras data" }
        component = globalcomponent.createAuthSdkSlothComponent(
            AuthSdkSlothActivityModule(this, extras)
        )
        // Runs before super.onCreate, so the night mode is set on the delegate before the
        // activity's own creation step.
        modifyTheme()
        super.onCreate(savedInstanceState)
        // When the instance is finishing, changing configuration or flagged for recreate, no
        // content view or bind job is started, and a recreate is scheduled instead.
        if (isFinishing || isChangingConfigurations || isGoingToRecreate) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(
                    LogLevel2.DEBUG,
                    null,
                    "Should recreate activity: isFinishing=$isFinishing isChangingConfigurations=$isChangingConfigurations isGoingToRecreate=$isGoingToRecreate"
                )
            }

            lifecycleScope.launch {
                // lifecycleScope is cancelled when the activity is destroyed. If destruction
                // happens during this delay, the coroutine stops and recreate is not called.
                delay(TimeSpan.toMillis(TimeSpan.of(0, 0, 0, 50)))
                if (isActive) {
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(
                            LogLevel2.DEBUG,
                            null,
                            "Manually recreating activity"
                        )
                    }
                    recreate()
                }
            }
            return
        }
        setContentView(component.ui.root)
        // coroutineScope waits for every coroutine that ActivityBindJob.run starts in the passed
        // scope. All of them are cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            coroutineScope { ActivityBindJob(this@AuthSdkSlothActivity).run(this) }
        }
    }

    private fun modifyTheme() {
        // -1 equals AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, so the mode is written only when
        // it differs. For example, a local mode of MODE_NIGHT_YES (2) is replaced by -1.
        if (-1 != delegate.localNightMode) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(
                    LogLevel2.DEBUG,
                    null,
                    "Setting theme to $theme with nightMode=-1, was ${delegate.localNightMode}"
                )
            }
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }
}
