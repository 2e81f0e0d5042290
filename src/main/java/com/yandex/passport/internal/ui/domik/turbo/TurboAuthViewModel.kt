/*
 * This view model backs the turbo auth screen: it starts the turbo auth flow and, from its
 * outcomes, sends the user to password entry, full registration, lite registration by magic link,
 * social auth or the error screen. Errors shown through showError always go to the zentavio
 * router's error screen. The loading flag follows the SMS sending state of the start-authorization
 * use case. SMS requests are launched on the IO dispatcher in viewModelScope through the extension
 * functions of this package.
 */
package com.yandex.passport.internal.ui.domik.turbo

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.ZentavioEvent
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.interaction.MagicLinkInteraction
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.zentavio.turbo.TurboAuthStartCoroutine
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Turbo auth view model which handles turbo auth.
 */
internal class TurboAuthViewModel(
    clientChooser: ClientChooser,
    contextUtils: ContextUtils,
    analyticsHelper: AnalyticsHelper,
    properties: AuthProperties,
    val statefulReporter: ZentavioStatefulReporter,
    val authRouter: AuthRouter,
    val regRouter: RegRouter,
    val zentavioRouter: ZentavioRouter,
    val requestSmsRegUseCase: RequestSmsUseCase<RegTrack>,
    val requestSmsAuthUseCase: RequestSmsUseCase<AuthTrack>,
    val startAuthorizationUseCase: StartAuthorizationUseCase,
) : DomikBaseViewModel() {

    /**
     * This is built in init: success opens the magic link screen, and failures are mapped and sent
     * to showError.
     */
    val authInteraction: MagicLinkInteraction

    init {
        // Each value of smsSendingState is copied into isLoading for as long as viewModelScope
        // lives.
        viewModelScope.launch {
            startAuthorizationUseCase.smsSendingState.collect {
                isLoading.value = it
            }
        }
        // bindInteraction is applied right after construction, so the interaction is bound before
        // onCanLiteRegister can start it.
        authInteraction = MagicLinkInteraction(
            clientChooser,
            contextUtils,
            analyticsHelper,
            properties,
            ::onSendMagicLinkSuccess,
            { _, exception ->
                showError(errorMapper.map(exception))
            },
        ).also { bindInteraction(it) }
    }

    /*
     * Hands the error to the zentavio router and routes to it.
     */
    override fun showError(eventError: AuthError) {
        // The error is stored on the shared commonViewModel before navigating, so the error screen
        // finds it when it opens.
        zentavioRouter.commonViewModel.eventError = eventError
        zentavioRouter.showErrorScreen(false)
    }

    /**
     * The view model is passed as an argument as well as being the receiver, because
     * TurboAuthStartCoroutine takes it together with the track.
     */
    suspend fun startTurboAuth(viewModel: TurboAuthViewModel, track: AuthTrack) = TurboAuthStartCoroutine(viewModel, track).run()

    fun showPassword(track: AuthTrack) = authRouter.goToPassword(track, false)

    /** A login that can't be entered registers with what the turbo data gave: its phone and name. */
    fun onCanRegister(track: AuthTrack) = zentavioRouter.showRegistration(
        RegTrack(track.properties, track.trackId, track.login, null, track.phoneNumber, null, null, null, null,
            RegTrack.RegTrackType.TURBO_AUTH_REG, track.firstName, track.lastName, null, null, false, false), false
    )

    /**
     * Lite registration sends a magic link, and on success onSendMagicLinkSuccess reports the
     * event and opens the magic link screen.
     */
    fun onCanLiteRegister(track: AuthTrack) = authInteraction.start(track)

    /**
     * The track is dropped here: only the social configuration reaches the router.
     */
    fun onSocialAuth(track: AuthTrack, configuration: SocialConfiguration) = zentavioRouter.startSocialAuth(true, configuration, true, null)

    fun onError(error: AuthError) = showError(error)

    fun requestSmsRegistration(track: RegTrack) {
        // The phone number is passed as null, so the use case gets only what the track holds.
        viewModelScope.launch(Dispatchers.IO) { requestSmsRegistrationCoroutine(track, null) }
    }

    /**
     * The Boolean argument from the interaction is ignored.
     */
    private fun onSendMagicLinkSuccess(track: ZentavioTrack, unused: Boolean) {
        statefulReporter.report(ZentavioEvent.magicLinkSent)
        authRouter.showMagicLink(track, false)
    }
}
