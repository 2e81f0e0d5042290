/*
 * Drives the relogin screen. It mirrors the start-authorization use case's loading flow into
 * showProgressData. It sends magic links through a MagicLinkInteraction whose callbacks report
 * analytics and route on success, or post a mapped error on failure. It also routes SMS errors and
 * the password choice through authRouter. The companion function is the step that reports the
 * password method and turns progress off.
 */
package com.yandex.passport.internal.ui.domik.relogin

import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.analytics.AuthMethodEvent
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.interaction.MagicLinkInteraction
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import kotlinx.coroutines.launch

internal class ReloginViewModel(
    clientChooser: ClientChooser,
    val zentavioRouter: ZentavioRouter,
    contextUtils: ContextUtils,
    analyticsHelper: AnalyticsHelper,
    properties: AuthProperties,
    val authRouter: AuthRouter,
    statefulReporter: ZentavioStatefulReporter,
    requestSmsUseCase: RequestSmsUseCase<AuthTrack>,
    startAuthorizationUseCase: StartAuthorizationUseCase,
) : DomikBaseViewModel() {
    /**
     * Read only by navigateToPassword, which forwards it to authRouter.goToPassword; the default
     * is false.
     */
    var passwordRequired: Boolean = false
    val statefulReporter: ZentavioStatefulReporter
    val requestSmsUseCase: RequestSmsUseCase<AuthTrack>
    val startAuthorizationUseCase: StartAuthorizationUseCase
    val magicLinkInteraction: MagicLinkInteraction

    init {
        this.statefulReporter = statefulReporter
        this.requestSmsUseCase = requestSmsUseCase
        this.startAuthorizationUseCase = startAuthorizationUseCase

        // Collects for the whole life of viewModelScope, and each emitted value sets the progress
        // flag; setValue works here because that scope runs on the main dispatcher.
        viewModelScope.launch {
            startAuthorizationUseCase.resultFlow.collect { isLoading -> showProgressData.setValue(isLoading) }
        }
        // Success and error are passed as bound method references, so the callbacks use this view
        // model's reporter, router and error mapper.
        magicLinkInteraction = MagicLinkInteraction(
            clientChooser, contextUtils, analyticsHelper, properties,
            ::onSendMagicLinkSuccess, ::onSendMagicLinkError
        )
        bindInteraction(magicLinkInteraction)
    }

    private fun onSendMagicLinkSuccess(track: ZentavioTrack, result: Boolean) {
        statefulReporter.reportEvent(AuthMethodEvent.magicLinkSent)
        // The second argument is always false on this path.
        authRouter.magicLinkSent(track, false)
    }

    private fun onSendMagicLinkError(track: ZentavioTrack, throwable: Throwable) {
        // Converts the raw throwable into an AuthError before posting it to the error LiveData.
        val error: AuthError = errorMapper.mapError(throwable)
        errorCodeData.postValue(error)
    }

    fun handleSmsError(authTrack: AuthTrack, errorCode: AuthError) {
        // Turns progress off before reporting and routing, so the spinner does not stay on after
        // the error.
        showProgressData.postValue(false)
        statefulReporter.reportEvent(AuthMethodEvent.error)
        authRouter.handleError(authTrack, errorCode)
    }

    companion object {
        /**
         * Lets Java callers invoke this as a static method on ReloginViewModel.
         */
        @JvmStatic
        fun navigateToPassword(viewModel: ReloginViewModel, track: AuthTrack) {
            viewModel.statefulReporter.reportEvent(AuthMethodEvent.password)
            viewModel.authRouter.goToPassword(track, viewModel.passwordRequired)
            viewModel.showProgressData.postValue(false)
        }
    }
}
