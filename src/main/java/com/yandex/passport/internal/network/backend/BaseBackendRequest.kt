/*
 * Adds master-token bookkeeping to BackendRequest. The parameters must carry an account, and an
 * InvalidTokenException failure buries that account before the failed Result goes back.
 * EmptyBackendResponseParser is the matching transformer for ErrorResponse bodies.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.exception.FailedResponseException

/**
 * A backend call made with an account's master token. When the backend rejects the token, the
 * tombstone manager is told, so the token is known to be dead.
 */
abstract class BaseBackendRequest<P : AccountHolder, R, F>(
    dispatcherProvider: DispatcherProvider,
    backendReporter: AuthReporter,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    internalBackendQuery: BackendResponseParser<R, ErrorResponse>,
    responseParser: BackendResultTransformer<P, R, ErrorResponse, F>,
    private val masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : BackendRequest<P, R, ErrorResponse, F>(dispatcherProvider, backendReporter, okHttpRequestUseCase, internalBackendQuery, responseParser) {

    /**
     * onFailure runs after super.run has already caught and reported the failure, and the caller
     * still gets the same failed Result. Any other failure, including a network error, leaves the
     * token alone.
     */
    override suspend fun run(params: P): Result<F> = super.run(params).onFailure {
        if (it is InvalidTokenException) masterTokenTombstoneManager.bury(params.account)
    }
}

/** Gives the answer itself as the result and throws the first backend error of a failed one. */
class EmptyBackendResponseParser<P, R> : BackendResultTransformer<P, R, ErrorResponse, R> {
    /**
     * On success the body is returned unchanged, so the result type equals the parsed type.
     */
    override fun transform(params: P, result: ApiResponse<R, ErrorResponse>): R = when (result) {
        is ApiResponse.Ok -> result.response
        is ApiResponse.Error -> {
            // The first code, if there is one, throws its own exception and never returns. The
            // next line therefore runs only for an empty errors list.
            result.errorResponse.errors.firstOrNull()?.let { BackendErrorThrower.throwError(it) }
            throw FailedResponseException(result.errorResponse.toString())
        }
    }
}
