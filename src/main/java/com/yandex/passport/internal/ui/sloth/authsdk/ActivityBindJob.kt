/*
 * Connects an AuthSdkSlothActivity to a sloth session held by its view model, and closes the
 * activity once the session reports an outcome. run starts the binding in the given scope. There
 * the view model builds the session and returns an event handler for the slab UI. In parallel, run
 * starts two collectors on the view model's shared flows. Commands reaching collectCommand and
 * results reaching collectResult become AccountSlabBindAction or WebCardAction results for
 * ButtonBinder.finishWithResult, except DefaultResult, which shows an error dialog whose button
 * closes the activity.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.internal.methods.UidMapper as UidConverter
import com.yandex.passport.internal.ui.sloth.webcard.WebCardAction
import com.yandex.passport.sloth.DefaultResult
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.SlothAuthSdkResult
import com.yandex.passport.sloth.SlothAuthAction
import com.yandex.passport.sloth.SlothCommand
import com.yandex.passport.sloth.SlothErrorResult as SlothError
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.ui.SlothUiData as ItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.ButtonBinder
import com.yandex.passport.common.util.PassportUtils as Utils

/**
 * Привязывает activity к sloth-сессии и завершает её с результатом.
 * В [run] происходит привязка, результаты обрабатываются в [collectCommand] и [collectResult].
 */
internal class ActivityBindJob(
    private val activity: AuthSdkSlothActivity
) {
    suspend fun run(scope: CoroutineScope) {
        // Binding runs as its own child of the given scope, so run goes on to start the collectors
        // without waiting for the session to be created and started.
        scope.launch {
            val params = activity.component.params
            val viewModel = activity.viewModel
            // Получаем обработчик событий сессии и передаём его в UI
            val slothEventHandler = viewModel.bind(params)
            activity.component.ui.slab.content.value.bindData(
                ItemClickListener(slothEventHandler)
            )
        }

        val viewModel = activity.viewModel
        val commandRequests = viewModel.commandRequests
        // The scope is built from run's own context, so these collectors are children of the
        // calling job: they stop when it is cancelled, and the caller does not complete while they
        // collect. The view model's flows replay one value, so the latest command emitted before
        // this collector subscribes is still delivered.
        CoroutineScope(currentCoroutineContext()).launch {
            commandRequests.collect { command -> collectCommand(command) }
        }

        // Results follow the same pattern, so a result emitted before subscription still arrives
        // through the replay of one.
        val results = viewModel.results
        CoroutineScope(currentCoroutineContext()).launch {
            results.collect { result -> collectResult(result) }
        }
    }

    /**
     * The empty action (the page's chooseAccount) and Relogin both end the activity and return the selected uid from an
     * AuthSdkDestination; any other destination type makes the cast throw ClassCastException.
     * Social, SAML and delete-account auth fail, and other commands are dropped.
     */
    private fun collectCommand(command: SlothCommand) {
        when (command) {
            // This branch and Relogin read the selected uid the same way, converting it to the
            // internal uid type with UidConverter before wrapping it.
            SlothAuthAction.Empty.instance -> {
                ButtonBinder.finishWithResult(
                    activity,
                    ButtonBinder.createResult(
                        AccountSlabBindAction.Close(
                            uid = activity.component.params.destination
                                .let { it as Destination.AuthSdkDestination }
                                .selectedUid
                                .let { UidConverter.toInternal(it) }
                        )
                    )
                )
            }
            is SlothAuthAction.Relogin -> {
                // Same uid lookup as above, but wrapped in a Relogin action so the caller can tell
                // a re-login request from a plain close.
                ButtonBinder.finishWithResult(
                    activity,
                    ButtonBinder.createResult(
                        AccountSlabBindAction.Relogin(
                            uid = activity.component.params.destination
                                .let { it as Destination.AuthSdkDestination }
                                .selectedUid
                                .let { UidConverter.toInternal(it) }
                        )
                    )
                )
            }
            is SlothAuthAction.SocialAuth,
            is SlothAuthAction.SamlSsoAuth,
            is SlothAuthAction.DeleteAccountAuth -> error("$command is not supported at auth sdk sloth")
            else -> Unit
        }
    }

    /**
     * Возвращаем результат в самом конце авторизации
     */
    private fun collectResult(result: SlothResult) {
        // Any result outside the four handled kinds throws IllegalStateException through error,
        // inside the collecting coroutine.
        when (result) {
            // FallbackResult is matched as a single object and ends the activity as Cancelled,
            // with no token.
            FallbackResult -> {
                ButtonBinder.finishWithResult(
                    activity,
                    ButtonBinder.createResult(AccountSlabBindAction.Cancelled)
                )
            }
            is SlothAuthSdkResult -> {
                // Token fields are copied straight from the session result into the Success
                // action, with no checks or conversion here.
                ButtonBinder.finishWithResult(
                    activity,
                    ButtonBinder.createResult(
                        AccountSlabBindAction.Success(
                            accessToken = result.accessToken,
                            tokenType = result.tokenType,
                            expiresIn = result.expiresIn,
                        )
                    )
                )
            }
            // Unlike the other branches, this one does not finish the activity itself, so the user
            // must press the dialog's button.
            DefaultResult -> {
                val builder = AlertDialog.Builder(activity)
                with(builder) {
                    setMessage(R.string.passport_fatal_error_dialog_text)
                    setTitle(R.string.passport_error_unknown)
                    // Non-cancelable, so a back press or an outside touch cannot dismiss it; the
                    // positive button's DismissClickListener is the only way out, and it finishes
                    // the activity.
                    setCancelable(false)
                    setPositiveButton(R.string.passport_fatal_error_dialog_button, DismissClickListener(activity))
                    create().show()
                }
            }
            is SlothError -> {
                // The session's error list is turned into a single PassportHostProcessedException
                // by its factory.
                val hostProcessedError = PassportHostProcessedException
                    .HostProcessedErrorFactory.fromErrors(result.errors)
                // This result is built with Utils.toActivityResult instead of
                // ButtonBinder.createResult, so the failure reaches the caller as a
                // FailedWithExceptionAction rather than an AccountSlabBindAction.
                ButtonBinder.finishWithResult(
                    activity = activity,
                    result = Utils.toActivityResult(
                        WebCardAction.FailedWithExceptionAction(
                            hostProcessedError
                        )
                    )
                )
            }
            else -> error("$result is not supported at auth sdk sloth")
        }
    }

}
