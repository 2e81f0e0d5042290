/*
 * Asks the backend whether a login is acceptable for an existing track. RequestFactory builds a
 * body request to /1/bundle/validate/login/ carrying the track id and the login, plus the shared
 * backend query parameters. The base class sends the request and parses the reply as either Result
 * or ErrorResponse. ResultTransformer then turns that reply into a String?, so callers get null
 * when the login passed and the first backend error as text when it was rejected.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import okhttp3.Request
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import kotlinx.serialization.Serializable

class LoginValidationRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<LoginValidationRequest.Params, LoginValidationRequest.Result, ErrorResponse, String?>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedBackendQuery(Result.serializer(), ErrorResponse.serializer()),
    resultTransformer,
) {
    /**
     * The base class calls this to get the factory that builds every outgoing request for these
     * Params.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    data class Params(
        val environment: Environment,
        val trackId: String,
        val login: String
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The with scope exposes baseUrl from the environment-specific creator, so the same
            // code targets whichever Environment the caller passed.
            with(requestCreator.createRequest(params.environment)) {
                val request = BodyRequestBuilder(baseUrl).apply {
                    path("/1/bundle/validate/login/")
                    addFormField("track_id", params.trackId)
                    addFormField("login", params.login)
                }
                // Common parameters are added after the form fields and before buildRequest, so
                // they end up in the built request.
                commonBackendQuery.applyTo(request)

                return request.buildRequest()
            }
        }
    }

    class ResultTransformer : BackendResultTransformer<Params, Result, ErrorResponse, String?> {
        /**
         * The status string in Result is ignored. For Error, first() needs a non-empty error list
         * and throws NoSuchElementException if the list is empty.
         */
        override fun transformResult(
            params: Params,
            result: ApiResponse<Result, ErrorResponse>
        ) = when (result) {
            is ApiResponse.Ok -> null
            is ApiResponse.Error -> result.errorResponse.errors.first().toString()
        }
    }

    /**
     * Only status is declared, so a successful reply only has to carry that field in order to
     * parse.
     */
    @Serializable
    data class Result(
        val status: String,
    )
}
