/*
 * Runs a password login for the track and routes the outcome. Success shows the result screen, and
 * a captcha or one-time-code demand opens the matching screen. Other errors appear either beside
 * the input or on the password screen. Loading is raised before the call and lowered after both
 * branches, and launchAuthorizeByPassword starts the whole sequence in the view model's scope.
 */
package com.yandex.passport.internal.ui.zentavio.identifier

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.CallableTask
import com.yandex.passport.internal.ui.domik.ZentavioPasswordRoute
import com.yandex.passport.internal.analytics.AuthEvent
import com.yandex.passport.internal.network.exception.CaptchaRequiredException
import com.yandex.passport.internal.network.exception.TotpRequiredException
import com.yandex.passport.internal.ui.base.NavigationEntry
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import logging.LogLevel
import logging.Logger

internal class AuthorizeByPasswordLambda(
    private val viewModel: IdentifierViewModel,
    private val authTrack: AuthTrack,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true

        // The second argument is null, and the outcome is a Result, so either the success handler
        // or the exception handler below acts.
        val result = viewModel.zentavioLoginHelper.authorizeByPassword(authTrack, null)

        result.onSuccess { zentavioResult: ZentavioResult ->
            viewModel.statefulReporter.reportEvent(AuthEvent.authSuccess)
            viewModel.zentavioRouter.showResult(authTrack, zentavioResult)
        }

        result.exceptionOrNull()?.let { exception ->
            Logger.d(LogLevel.DEBUG, "processAuthorizeByPasswordError") { exception.toString() }
            when (exception) {
                is CaptchaRequiredException -> {
                    val captchaUrl = exception.captchaImageUrl
                    viewModel.showCaptchaRequired(authTrack, captchaUrl)
                }

                is TotpRequiredException -> {
                    viewModel.statefulReporter.reportEvent(AuthEvent.totpRequired)

                    // Builds a navigation entry for the one-time-code screen, tagged by class
                    // name, and links it to a parent entry for the password screen built from the
                    // same track.
                    val totpEntry = NavigationEntry(
                        CallableTask(2, authTrack),
                        "com.yandex.passport.internal.ui.zentavio.totp.b",
                        true,
                        1
                    )
                    totpEntry.setParent(
                        NavigationEntry(
                            ZentavioPasswordRoute(authTrack, false),
                            PasswordFragment.TAG,
                            true,
                            1
                        )
                    )
                    // Navigation happens by setting the common view model's fragment event, not by
                    // calling a router.
                    viewModel.authRouter.commonViewModel.showFragmentEvent.value = totpEntry
                }

                else -> {
                    val error = viewModel.errorMapper.map(exception)
                    val errorCode = error.code
                    // Login and field errors stay on the identifier screen through authError; any
                    // other code opens the password screen carrying the error.
                    if (viewModel.errorMapper.isLoginError(errorCode) || viewModel.errorMapper.isFieldError(errorCode)) {
                        viewModel.authError.value = error
                    } else {
                        viewModel.showPasswordWithError(authTrack, error)
                    }
                    // Unlike the cookie flow, this reports the mapped error rather than the raw
                    // exception.
                    viewModel.eventReporter.reportError(error)
                }
            }
        }

        viewModel.isLoading.value = false
    }
}

/**
 * Logs in with the track's password in the view model's scope.
 */
fun launchAuthorizeByPassword(viewModel: IdentifierViewModel, track: AuthTrack) {
    // viewModelScope runs on the main dispatcher and cancels the job when the view model is
    // cleared.
    viewModel.viewModelScope.launch { AuthorizeByPasswordLambda(viewModel, track)() }
}
