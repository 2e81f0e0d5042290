package com.yandex.passport.internal.ui.sloth

import activities.ActivityResults
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.LoginResult
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.methods.MethodConverters
import com.yandex.passport.sloth.DefaultResult
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.Failed
import com.yandex.passport.sloth.LoggedIn
import com.yandex.passport.sloth.SlothResultEvent
import com.yandex.passport.sloth.ui.SlothSlab
import com.yandex.passport.sloth.ui.SlothUiData
import errors.ErrorHandler
import intents.IntentCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BindSlothCoroutine(
    private val scope: CoroutineScope,
    private val activity: StandaloneSlothActivity
) {

    // Launches the backend request and both flow collectors as children of [scope].
    fun bind(): Job {
        // Launched separately so this suspending request does not hold back the two collectors
        // started below.
        scope.launch { consumeBackendRequests() }
        consumeCommandRequests()
        return bindSlothResults()
    }

    private suspend fun consumeBackendRequests() {
        with(activity) {
            // Suspends until the view model has bound the params; the returned value then becomes
            // the slab's UI data.
            viewModel.bind(component.params)
        }.also {
            // The slab is cast to SlothSlab; the binding assumes the slot already holds one when
            // the backend request returns.
            with(activity.component.ui.slabSlot.slab.value as SlothSlab) {
                setData(SlothUiData(it))
            }
        }
    }

    private fun consumeCommandRequests() = scope.launch {
        activity.viewModel.commandRequests.collect {
            when (it) {
                SlothResultEvent.Finish -> {
                    // A custom code outside OK and CANCELED, which the caller's contract reports
                    // as ResultCode.Other(666).
                    activity.setResult(666)
                    activity.finish()
                }
                is SlothResultEvent.Cancel,
                is SlothResultEvent.Dismiss,
                is SlothResultEvent.Logout,
                is SlothResultEvent.Unknown -> ErrorHandler.fail("$it is not supported at standalone sloth")
                else -> Unit
            }
        }
    }

    private fun bindSlothResults() = scope.launch {
        with(activity) {
            viewModel.results.collect { result ->
                when (result) {
                    // Fallback closes the screen without setting a result, so the caller sees
                    // RESULT_CANCELED.
                    FallbackResult -> finish()
                    is LoggedIn -> {
                        val loginResult = LoginResult.LoggedInResult(
                            MethodConverters.toUid(result.uid),
                            (result.account as PassportAccount).toPublicAccount(),
                            MethodConverters.toLoginAction(result.loginAction),
                            result.additionalActionResponse
                        )
                        ActivityResults.finishWithResult(activity, IntentCreator.createResultIntent(loginResult))
                    }
                    DefaultResult -> {
                        // Not cancelable, so the screen can only be left through the button, which
                        // finishes the activity.
                        AlertDialog.Builder(activity).apply {
                            setMessage(R.string.passport_fatal_error_dialog_text)
                            setTitle(R.string.passport_error_unknown)
                            setCancelable(false)
                            setPositiveButton(R.string.passport_fatal_error_dialog_button) { dialog, _ ->
                                dialog as AlertDialog
                                activity.finish()
                            }
                        }.create().show()
                    }
                    is Failed -> {
                        // Backend errors are wrapped into one exception and returned to the caller
                        // as a failed login result.
                        val exception = PassportHostProcessedException.fromErrors(result.errors)
                        ActivityResults.finishWithResult(
                            activity,
                            IntentCreator.createResultIntent(LoginResult.FailedResult(exception))
                        )
                    }
                    else -> ErrorHandler.fail("$result is not supported at standalone sloth")
                }
            }
        }
    }
}
