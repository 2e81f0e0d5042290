/*
 * A suspend function object that takes the coroutine scope and runs the TV sign-in for one cookie
 * and track id. It uses the use case, live data and error mapping of the TvAuthViewModel it was
 * built with.
 */
package com.yandex.passport.internal.ui.tv

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The TV sign-in work: authorizes by the cookie the TV shows, then hands on the account or the
 * error and ends the progress.
 */
internal class FlagLoader(
    private val viewModel: TvAuthViewModel,
    private val cookie: Cookie,
    private val trackId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Success goes to resultLiveData, which TvAuthFragment observes with TvAccountConsumer. A
     * failure is mapped by the model's errors and posted, and reaches TvErrorConsumer through
     * errorEvent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authByCookieUseCase.execute(AuthByCookieUseCase.Params(cookie, AnalyticsFromValue.COOKIE_AUTHORIZATION, trackId))
            .onSuccess { viewModel.resultLiveData.l(it) }
            .onFailure { viewModel.postError(viewModel.errors.map(it)) }
        // Runs after either branch, so the progress ends both on success and on failure.
        viewModel.showProgressData.l(false)
    }
}
