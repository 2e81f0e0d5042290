/*
 * Connects a user menu activity to its view model by launching four concurrent coroutines in the
 * given scope. The first binds the sloth UI once its data is ready and swaps the visible
 * container. The other three collect command requests, sloth results and user menu events. Each of
 * these either finishes the activity with a ChooseAccountResult or sets up the controller's button
 * with a callback that finishes with an error. All of them reach the shared state through the
 * activity's viewModel and component.
 */
package com.yandex.passport.internal.ui.sloth.menu

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.yandex.passport.api.ChooseAccountResult
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuCommand
import com.yandex.passport.sloth.DefaultResult
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothOpenUrlResult as SlothUrlResult
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class UserMenuBindCoroutine(
    private val scope: CoroutineScope,
    private val activity: UserMenuActivity,
) {

    operator fun invoke() {
        with(scope) {
            launch {
                // bind suspends until the UI data is built, so the container swap below waits for
                // it and the initial container stays visible until then.
                val uiData = activity.viewModel.bind(activity.component.params)
                activity.component.uiController.ui.let { ui ->
                    ui.slothUi.bind(SlothUiData(uiData))
                    // Showing the sloth container and hiding the initial one happen together, so
                    // only one of the two is ever visible after binding.
                    ui.slothContainer.root.isVisible = true
                    ui.initialContainer.root.isGone = true
                }
            }

            launch {
                activity.viewModel.commandRequests
                    .collect {
                        // Every command request counts as unsupported here: the button gets no
                        // retry (false), and its callback finishes with an error naming the
                        // command.
                        activity.component.uiController.setupButton(false) {
                            activity.finishWithError("$it is not supported at user menu sloth")
                        }
                    }
            }

            launch {
                activity.viewModel.slothResults
                    .collect { result ->
                        when (result) {
                            is FallbackResult -> activity.setChooseAccountResultAndFinish(ChooseAccountResult.CancelledChooseResult.INSTANCE)
                            is SlothUrlResult -> activity.setChooseAccountResultAndFinish(
                                ChooseAccountResult.SuccessUrlResult(result.url, result.purpose)
                            )
                            is DefaultResult -> activity.component.uiController.setupButton(false) {
                                activity.finishWithError("Sloth returned crash")
                            }
                            is SlothErrorResult -> {
                                // A lost connection as the first error allows a retry and finishes as cancelled
                                activity.component.uiController.setupButton(
                                    result.errors.firstOrNull()?.value == "lost_connection"
                                ) {
                                    activity.setChooseAccountResultAndFinish(
                                        if (result.errors.firstOrNull()?.value == "lost_connection") {
                                            ChooseAccountResult.CancelledChooseResult.INSTANCE
                                        } else {
                                            ChooseAccountResult.FailedChooseResult(
                                                PassportHostProcessedException.HostProcessedErrorFactory.fromErrors(result.errors)
                                            )
                                        }
                                    )
                                }
                            }
                            else -> {
                                activity.component.uiController.setupButton(false) {
                                    activity.finishWithError("$result is not supported at user menu sloth")
                                }
                            }
                        }
                    }
            }

            launch {
                // Only FinishItem events act here, finishing with the item and its params as a
                // success; all other commands are ignored.
                activity.viewModel.userMenuEvents
                    .collect { command ->
                        when (command) {
                            is UserMenuCommand.FinishItem ->
                                activity.setChooseAccountResultAndFinish(
                                    ChooseAccountResult.SuccessItemResult(command.item, command.params)
                                )
                            else -> {
                            }
                        }
                    }
            }
        }
    }
}
