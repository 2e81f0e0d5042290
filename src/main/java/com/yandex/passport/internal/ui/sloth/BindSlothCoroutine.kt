/*
 * Connects a standalone sloth activity's view model to its screen, and turns the view model's
 * output into the way the activity finishes. bind starts three coroutines in the given scope. The
 * first waits for viewModel.bind with the component params and passes its return value to the slab
 * as SlothUiData. The second collects commandRequests, and the third collects results and ends the
 * activity with a result intent, a dialog or a plain finish. All three read the activity's
 * viewModel and component, so component must be assigned before bind is called.
 */
package com.yandex.passport.internal.ui.sloth

import activities.ActivityResults
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.LoginResult
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.methods.toLoginAction
import com.yandex.passport.internal.methods.toUid
import com.yandex.passport.sloth.DefaultResult
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SlothAuthAction
import com.yandex.passport.sloth.ui.SlothSlab
import com.yandex.passport.sloth.ui.SlothUiData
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
        scope.launch { consumeBackendRequests() }
        consumeCommandRequests()
        // Only the results collector's Job is returned; the other two are siblings in scope, so
        // cancelling this Job alone leaves them running.
        return bindSlothResults()
    }

    private suspend fun consumeBackendRequests() {
        with(activity) {
            // Suspends until the view model's bind returns; that value is what also hands to the
            // slab below.
            viewModel.bind(component.params)
        }.also {
            // The cast requires the lazily built UI to be a SlothSlab, or this coroutine throws
            // ClassCastException.
            with(activity.component.ui.slabProvider.lazyUi.value as SlothSlab) {
                bindData(SlothUiData(it))
            }
        }
    }

    private fun consumeCommandRequests() = scope.launch {
        activity.viewModel.commandRequests.collect {
            when (it) {
                // Matched by equality with the single Empty instance.
                SlothAuthAction.Empty.instance -> {
                    // The caller's SlothResultContract maps this code to ResultCode.Other(666).
                    activity.setResult(666)
                    activity.finish()
                }
                is SlothAuthAction.Relogin,
                is SlothAuthAction.SocialAuth,
                is SlothAuthAction.SamlSsoAuth,
                is SlothAuthAction.DeleteAccountAuth -> error("$it is not supported at standalone sloth")
                else -> Unit
            }
        }
    }

    /**
     * Each emitted result is handled in order, inside the activity's receiver scope.
     */
    private fun bindSlothResults() = scope.launch {
        with(activity) {
            viewModel.results.collect { result ->
                when (result) {
                    // No result is set here, so the caller gets Android's default RESULT_CANCELED.
                    FallbackResult -> finish()
                    is SlothLoginResult -> {
                        // The uid and login action are converted to the public API types, the
                        // account is cast to MasterAccount, and the last two arguments are null.
                        val loginResult = LoginResult.LoggedInResult(
                            result.uid.toUid(),
                            result.account as MasterAccount,
                            toLoginAction(result.loginAction),
                            result.additionalActionResponse, null, null
                        )
                        ActivityResults.finishWithResult(activity, IntentCreator.createResultIntent(loginResult))
                    }
                    // A non-cancellable dialog is shown, so the activity stays open until its
                    // button is pressed.
                    DefaultResult -> {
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
                    is SlothErrorResult -> {
                        // The error list is folded into one exception, which is returned inside
                        // FailedResult.
                        val exception = PassportHostProcessedException.HostProcessedErrorFactory.fromErrors(result.errors)
                        ActivityResults.finishWithResult(
                            activity,
                            IntentCreator.createResultIntent(LoginResult.FailedResult(exception))
                        )
                    }
                    else -> error("$result is not supported at standalone sloth")
                }
            }
        }
    }
}
