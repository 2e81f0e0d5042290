/*
 * Runs one backend call on the IO dispatcher and reports failure through a Result instead of
 * throwing. Subclasses supply only the request factory, and run chains factory, HTTP call, parser
 * and transformer in that fixed order.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.exception.NetworkResponseException
import kotlinx.coroutines.withContext

/**
 * One backend call: the factory builds the HTTP request from the parameters, the query reads the
 * answer into a result or an error body, and the transformer turns that into the request's
 * result or throws the backend's error. execute, perform and invoke are the same call.
 */
abstract class BackendRequest<P, R, E, F>(
    private val coroutineDispatchers: DispatcherProvider,
    private val backendReporter: AuthReporter,
    private val okHttpRequestUseCase: OkHttpRequestUseCase,
    private val backendQuery: BackendResponseParser<R, E>,
    private val resultTransformer: BackendResultTransformer<P, R, E, F>,
) {
    abstract fun getRequestFactory(): BackendRequestFactory<P>

    /**
     * withContext moves the whole chain, including building the request, onto the IO dispatcher.
     * An override of run keeps this only by calling super.
     */
    open suspend fun run(params: P): Result<F> = withContext(coroutineDispatchers.getIoDispatcher()) {
        // Every throwable becomes a failed Result, including the exceptions the transformer throws
        // for backend error codes. Only a NetworkResponseException is also passed to the reporter.
        runCatching {
            val request = getRequestFactory().createRequest(params)
            // getOrThrow rethrows the transport failure, so runCatching records it as this call's
            // failure and parsing is skipped.
            val response = okHttpRequestUseCase.execute(request).getOrThrow()
            resultTransformer.transform(params, backendQuery.parseResponse(response))
        }.onFailure { if (it is NetworkResponseException) backendReporter.reportNetworkError(it) }
    }

    /**
     * execute is open, so one override changes all three names. invoke and perform are final and
     * always go through it.
     */
    open suspend fun execute(params: P): Result<F> = run(params)

    suspend operator fun invoke(params: P): Result<F> = execute(params)

    suspend fun perform(params: P): Result<F> = execute(params)
}
