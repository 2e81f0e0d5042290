/*
 * Wires a web card activity to its sloth view model by starting four coroutines together in the
 * given scope. One binds the view model with the component's params and passes the returned bridge
 * to the slab. The other three collect command requests, results and UI events. Command requests
 * and results mostly end the activity with a WebCardAction packed as an activity result, while UI
 * events resize the card through animateToState or open a web view for a password change.
 * Unhandled command requests and results throw inside their coroutine.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.os.Bundle
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.common.util.toActivityResult
import com.yandex.passport.internal.methods.toUid
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommand
import com.yandex.passport.internal.ui.suspicious.SuspiciousUrlAction
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.sloth.DefaultResult
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.CommandRequest
import com.yandex.passport.sloth.SlothAuthAction
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothExternalRedirectResult
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SlothOpenUrlResult
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.ui.SlothSlab
import com.yandex.passport.sloth.ui.SlothUiData
import dimens.DimenUtils
import activities.ActivityResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.DebugLogger
import logging.LogLevel

/**
 * Each launch runs independently, and nothing orders the binding before the collectors.
 */
internal fun CoroutineScope.bindWebCard(activity: WebCardSlothActivity) {

    launch {
        val params = activity.component.params
        val bridge = activity.viewModel.value.bind(params)
        (activity.component.ui.slabProvider.viewModel.value as SlothSlab).bindData(SlothUiData(bridge))
    }

    launch {
        // Only the empty action and Relogin map to an activity result; any other action throws
        // from inside this coroutine.
        activity.viewModel.value.commandRequests.collect(StateCollector(activity))
    }

    launch {
        activity.viewModel.value.results.collect(EventCollector(activity))
    }

    launch {
        activity.viewModel.value.events.collect(UiEventCollector(activity))
    }

}

private class StateCollector(
    val activity: WebCardSlothActivity
) : FlowCollector<CommandRequest> {

    override suspend fun emit(value: CommandRequest) {
        when {
            // Equality, not type, selects the empty action; it finishes with NoneAction, unlike
            // fallback and login results, which use EmptyAction.
            value == SlothAuthAction.Empty.instance ->
                ActivityResults.finishWithResult(activity, WebCardAction.NoneAction.INSTANCE.toActivityResult())
            // Relogin carries its uid, converted by toUid, into the ReloginAction.
            value is SlothAuthAction.Relogin ->
                ActivityResults.finishWithResult(activity, WebCardAction.ReloginAction(value.uid.toUid()).toActivityResult())
            // Any other action fails loudly with its value in the message instead of being ignored.
            else ->
                error("$value is not supported at web card sloth")
        }
    }

}

private class EventCollector(
    val activity: WebCardSlothActivity
) : FlowCollector<SlothResult> {

    override suspend fun emit(value: SlothResult) {
        when (value) {
            // Fallback and login results both finish with the same EmptyAction.
            FallbackResult -> {
                ActivityResults.finishWithResult(activity, WebCardAction.EmptyAction.INSTANCE.toActivityResult())
            }
            is SlothLoginResult -> {
                ActivityResults.finishWithResult(activity, WebCardAction.EmptyAction.INSTANCE.toActivityResult())
            }
            // Unlike the other handled cases, this one does not finish the activity; it shows the
            // fatal error dialog instead.
            DefaultResult -> {
                activity.showFatalErrorDialog()
            }
            is SlothErrorResult -> {
                // Sloth's error list becomes one exception carried in the failure result.
                val exception = PassportHostProcessedException.HostProcessedErrorFactory.fromErrors(value.errors)
                ActivityResults.finishWithResult(activity, WebCardAction.FailedWithExceptionAction(exception).toActivityResult())
            }
            is SlothOpenUrlResult -> {
                // The purpose travels with the URL, whereas an external redirect below sends the
                // URL alone.
                ActivityResults.finishWithResult(activity, WebCardAction.OpenUrlWithPurposeAction(
                    value.url, value.purpose
                ).toActivityResult())
            }
            is SlothExternalRedirectResult -> {
                ActivityResults.finishWithResult(activity, WebCardAction.OpenUrlAction(value.url).toActivityResult())
            }
            else ->
                error("$value is not supported at web card sloth")
        }
    }

}

private class UiEventCollector(
    private val activity: WebCardSlothActivity
) : FlowCollector<WebCardCommand> {

    override suspend fun emit(value: WebCardCommand) {
        when(value) {
            is WebCardCommand.SetPopupSize -> {
                // Fullscreen passes zero for radius, both margins and height with center bias,
                // ignoring the command's other fields.
                if (value.mode == "fullscreen") {
                    activity.component.ui.animateToState(
                        0f,
                        0,
                        0,
                        0,
                        Gravity.CENTER
                    )
                } else {
                    // Unknown mode strings give null here, which becomes 0 in the call below.
                    val verticalBias = when (value.mode) {
                        "top" -> Gravity.TOP
                        "center" -> Gravity.CENTER
                        "bottom" -> Gravity.BOTTOM
                        else -> null
                    }
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(LogLevel.DEBUG, null, "position $verticalBias")
                    }
                    // Sizes are treated as dp and scaled by display density; e.g. a margin of 7 at
                    // density 1.5 gives 10.5, truncated to 10 px. Absent fields stay null.
                    val cornerRadius = value.cornerRadius?.let { it * DimenUtils.displayMetrics.density }
                    val vMargins = value.verticalMargins?.let { (it * DimenUtils.displayMetrics.density).toInt() }
                    val hMargins = value.horizontalMargins?.let { (it * DimenUtils.displayMetrics.density).toInt() }
                    activity.component.ui.animateToState(
                        cornerRadius,
                        vMargins,
                        hMargins,
                        value.height?.let { (it * DimenUtils.displayMetrics.density).toInt() },
                        verticalBias ?: 0
                    )
                }
            }
            is WebCardCommand.BeginChangePassword -> {
                (value.result as Result<*>)
                    .onSuccess {
                        // The success value must be a SuspiciousUrlAction; any other type makes
                        // this cast throw.
                        val suspiciousResult = it as SuspiciousUrlAction
                        // The action's environment is what goes in as the uid argument of
                        // createIntent.
                        val uid = suspiciousResult.environment
                        val url = suspiciousResult.url
                        val returnUrl = suspiciousResult.returnUrl
                        // The web view gets the target URL and the return URL under the "url" and
                        // "return_url" keys.
                        val extraData = Bundle().apply {
                            putString("url", url)
                            putParcelable("return_url", returnUrl)
                        }
                        activity.startActivity(
                            WebViewActivity.createIntent(uid, activity, ThemeMode.LIGHT, 11, extraData)
                        )
                        // The card activity finishes right after launching the web view, so it is
                        // not left behind it.
                        activity.finish()
                    }
                    .onFailure {
                        // A failed change-password result shows the fatal error dialog without
                        // finishing.
                        activity.showFatalErrorDialog()
                    }
            }
        }
    }

}
