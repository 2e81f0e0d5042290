/*
 * A suspend function object that AuthByTrackActivity launches on the view model scope. It wraps
 * the use-case call between setLoading(true) and setLoading(false), so loading shows only while
 * the authorization runs.
 */
package com.yandex.passport.internal.ui.authbytrack

import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Authorizes by the track: the account goes to accountData, a failure to the error dialog. The
 * continuation argument is the one a compiled suspend lambda takes; it is not used.
 */
internal class AuthorizeByTrackJob(
    private val viewModel: AuthByTrackViewModel,
    private val trackId: TrackId,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        // Success is posted to accountData, which AuthByTrackActivity observes in order to finish.
        // On failure, errorMessages turns the throwable into an error code before postError.
        viewModel.authorizeUseCase.execute(AuthorizeByTrackIdUseCase.Params(trackId))
            .onSuccess { viewModel.accountData.postValue(it) }
            .onFailure { viewModel.postError(viewModel.errorMessages.exceptionToErrorCode(it)) }
        viewModel.setLoading(false)
    }
}
