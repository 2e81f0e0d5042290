/*
 * A suspend function object run in a coroutine scope. It exchanges the cookie for an account
 * through the view model's use case, using the track's id. Success goes to the view model's
 * callback with that track. Failure posts a fixed result. In either case, false is then passed to
 * showProgressData.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * The SAML step's sign-in: the passport session cookie is exchanged for the account on the step's
 * track; the callback gets the account, a refusal ends the step as a passport-side failure.
 */
internal class SamlSsoAuthorization(
    private val viewModel: SamlSsoViewModel,
    private val cookie: Cookie,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The track is read once, so the success callback gets the same track whose id went into
        // the request.
        val track = viewModel.track
        viewModel.authByCookieUseCase.execute(AuthByCookieUseCase.Params(cookie, AnalyticsFromValue.COOKIE_AUTHORIZATION, track.trackId))
            .onSuccess { viewModel.callback.onAuthSuccess(track, it) }
            .onFailure { viewModel.results.l(SamlSsoResult.PassportSideAuthFailed.INSTANCE) }
        viewModel.showProgressData.l(false)
    }
}
