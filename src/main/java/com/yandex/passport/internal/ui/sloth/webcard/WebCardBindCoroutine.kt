package com.yandex.passport.internal.ui.sloth.webcard

import android.os.Bundle
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.common.util.toActivityResult
import com.yandex.passport.internal.methods.toInternalUid
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommand
import com.yandex.passport.internal.ui.suspicious.SuspiciousUrlAction
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.sloth.DefaultResult
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.Finished
import com.yandex.passport.sloth.OpenUrl
import com.yandex.passport.sloth.OpenUrlWithPurpose
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothState
import com.yandex.passport.sloth.ui.SlothUiData
import dimens.DimenUtils
import activities.ActivityResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.DebugLogger
import logging.LogLevel

/**
 * Starts four independent coroutines in the receiver scope, so the slab binding and the three
 * collectors run concurrently and all stop when that scope is cancelled.
 */
internal fun CoroutineScope.bindWebCard(activity: WebCardSlothActivity) {

    launch {
        val params = activity.component.params
        val bridge = activity.viewModel.value.bind(params)
        activity.component.ui.slabProvider.slab.setData(SlothUiData(bridge))
    }

    launch {
        // The commandRequests flow carries SlothState values. Only Idle and Relogin map to an
        // activity result; any other state throws from inside this coroutine.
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
) : FlowCollector<SlothState> {

    override suspend fun emit(value: SlothState) {
        when {
            value == SlothState.Idle ->
                ActivityResults.finishWithResult(activity, WebCardAction.NoneAction.toActivityResult())
            value is SlothState.Relogin ->
                ActivityResults.finishWithResult(activity, WebCardAction.ReloginAction(value.uid.toInternalUid()).toActivityResult())
            // Completed, Pending and Error are listed explicitly so that these states fail loudly
            // with their value in the message instead of being ignored.
            value is SlothState.Completed,
            value is SlothState.Pending,
            value is SlothState.Error ->
                error("$value is not supported at web card sloth")
        }
    }

}

private class EventCollector(
    val activity: WebCardSlothActivity
) : FlowCollector<SlothEvent> {

    override suspend fun emit(value: SlothEvent) {
        when (value) {
            // A fallback and a normal finish produce the same EmptyAction result.
            FallbackResult -> {
                ActivityResults.finishWithResult(activity, WebCardAction.EmptyAction.toActivityResult())
            }
            is Finished -> {
                ActivityResults.finishWithResult(activity, WebCardAction.EmptyAction.toActivityResult())
            }
            // DefaultResult does not set a result here. It shows the fatal error dialog instead.
            DefaultResult -> {
                activity.showFatalErrorDialog()
            }
            is SlothError -> {
                val exception = PassportHostProcessedException.fromErrors(value.errors)
                ActivityResults.finishWithResult(activity, WebCardAction.FailedWithExceptionAction(exception).toActivityResult())
            }
            is OpenUrlWithPurpose -> {
                ActivityResults.finishWithResult(activity, WebCardAction.OpenUrlWithPurposeAction(
                    value.url, value.purpose
                ).toActivityResult())
            }
            is OpenUrl -> {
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
                // The fullscreen mode ignores every size field from the command and forces zero
                // radius, margins and height with a centred bias.
                if (value.mode == "fullscreen") {
                    activity.component.ui.animateToState(
                        cornerRadius = 0f,
                        vMargins = 0,
                        hMargins = 0,
                        height = 0,
                        vBias = Gravity.CENTER
                    )
                } else {
                    // An unknown mode yields a null bias, which is passed on unchanged, as are the
                    // null size fields below.
                    val verticalBias = when (value.mode) {
                        "top" -> Gravity.TOP
                        "center" -> Gravity.CENTER
                        "bottom" -> Gravity.BOTTOM
                        else -> null
                    }
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(LogLevel.DEBUG, null, "position $verticalBias")
                    }
                    // The sizes arrive in dp and are scaled by screen density. For example, a 16
                    // dp margin at density 2.75 gives 44 px after truncation by toInt.
                    val cornerRadius = value.cornerRadius?.let { it * DimenUtils.displayMetrics.density }
                    val vMargins = value.verticalMargins?.let { (it * DimenUtils.displayMetrics.density).toInt() }
                    val hMargins = value.horizontalMargins?.let { (it * DimenUtils.displayMetrics.density).toInt() }
                    activity.component.ui.animateToState(
                        cornerRadius = cornerRadius,
                        vMargins = vMargins,
                        hMargins = hMargins,
                        height = value.height?.let { (it * DimenUtils.displayMetrics.density).toInt() },
                        vBias =  verticalBias
                    )
                }
            }
            is WebCardCommand.BeginChangePassword -> {
                value.result
                    .onSuccess {
                        // This cast throws ClassCastException if the success value is not a
                        // SuspiciousResult.
                        val suspiciousResult = it as SuspiciousUrlAction
                        val uid = suspiciousResult.environment
                        val url = suspiciousResult.url
                        val returnUrl = suspiciousResult.returnUrl
                        val extraData = Bundle().apply {
                            putString("url", url)
                            putParcelable("return_url", returnUrl)
                        }
                        activity.startActivity(
                            WebViewActivity.createIntent(uid, activity, ThemeMode.LIGHT, 11, extraData)
                        )
                        // The web card activity finishes right after starting the password change
                        // screen, so it does not stay on the back stack.
                        activity.finish()
                    }
                    .onFailure {
                        activity.showFatalErrorDialog()
                    }
            }
        }
    }

}
