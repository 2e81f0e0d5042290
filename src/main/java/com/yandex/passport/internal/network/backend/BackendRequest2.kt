/*
 * Narrows BackendRequest to calls whose final result is the parsed success body itself. The error
 * type is widened to Any?, so any parser fits. The private ResultOnly transformer unwraps success
 * and turns an error into an exception.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.exception.FailedResponseException
import kotlinx.serialization.KSerializer

/**
 * A backend call whose result is the answer itself. An error answer throws the exception of its
 * first backend error.
 */
abstract class BackendRequest2<P, R>(
    coroutineDispatchers: DispatcherProvider,
    backendReporter: AuthReporter,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    responseParser: BackendResponseParser<R, *>,
) : BackendRequest<P, R, Any?, R>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    @Suppress("UNCHECKED_CAST") (responseParser as BackendResponseParser<R, Any?>),
    ResultOnly(),
) {
    /**
     * Pairs the result serializer with ErrorResponse.serializer(), so an "error" answer decodes
     * into the errors list that ResultOnly reads.
     */
    constructor(
        coroutineDispatchers: DispatcherProvider,
        backendReporter: AuthReporter,
        okHttpRequestUseCase: OkHttpRequestUseCase,
        resultSerializer: KSerializer<R>,
    ) : this(coroutineDispatchers, backendReporter, okHttpRequestUseCase, SerializedBackendQuery(resultSerializer, ErrorResponse.serializer()))

    private class ResultOnly<P, R> : BackendResultTransformer<P, R, Any?, R> {
        override fun transform(params: P, result: ApiResponse<R, Any?>): R = when (result) {
            is ApiResponse.Ok -> result.response
            is ApiResponse.Error -> {
                val error = result.errorResponse
                // Only an ErrorResponse carries backend codes. An error body of any other type
                // goes straight to the generic failure.
                if (error is ErrorResponse) {
                    // The first code alone picks the exception, and later codes are ignored. An
                    // empty list falls through to the next line.
                    error.errors.firstOrNull()?.let { BackendErrorThrower.throwError(it) }
                }
                // Reached for an empty errors list or a foreign error type. The exception message
                // is the error body's toString.
                throw FailedResponseException(error.toString())
            }
        }
    }
}
