/*
 * Sends an SMS confirmation code for a track to the backend. The backend path depends on whether
 * the flow is SMS authorization. RequestFactory builds a body request with the track id and the
 * code, plus the shared backend query parameters. The base class sends the request and parses the
 * reply as Result or ErrorResponse. ResultTransformer maps success to Unit and turns any error
 * reply into a thrown exception, so callers only learn of a failure by catching it.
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
import com.yandex.passport.internal.network.backend.BackendErrorThrower
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import kotlinx.serialization.Serializable

class SmsCodeVerificationRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<SmsCodeVerificationRequest.Params, SmsCodeVerificationRequest.Result, ErrorResponse, Unit>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedBackendQuery(Result.serializer(), ErrorResponse.serializer()),
    resultTransformer,
) {
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    data class Params(
        val environment: Environment,
        val trackId: String,
        val code: String,
        val authBySms: Boolean
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            with(requestCreator.createRequest(params.environment)) {
                val request = BodyRequestBuilder(baseUrl).apply {
                    // For example, authBySms = true posts to
                    // /1/bundle/phone/confirm_tracked_secure/commit/, while false posts to
                    // /1/bundle/phone/confirm/commit/. Both paths get the same form fields.
                    path(
                        if (params.authBySms) {
                            "/1/bundle/phone/confirm_tracked_secure/commit/"
                        } else {
                            "/1/bundle/phone/confirm/commit/"
                    })
                    addFormField("track_id", params.trackId)
                    addFormField("code", params.code)
                }
                // Shared parameters are applied only after the path and fields are set, right
                // before the request is built.
                commonBackendQuery.applyTo(request)

                return request.buildRequest()
            }
        }
    }

    class ResultTransformer : BackendResultTransformer<Params, Result, ErrorResponse, Unit> {
        override fun transformResult(
            params: Params,
            result: ApiResponse<Result, ErrorResponse>
        ) = when (result) {
            is ApiResponse.Ok -> Unit
            is ApiResponse.Error -> {
                // Only the first backend error is passed to BackendErrorThrower; any other errors
                // in the list are not used.
                result.errorResponse.errors.firstOrNull()?.let {
                    BackendErrorThrower.throwError(it)
                }
                // This line runs when the error list is empty, or if throwError returns. Because
                // error() throws IllegalStateException with the whole list, the Error branch never
                // returns a value.
                error("Internal error: Can't throw exception for error list ${result.errorResponse.errors}")
            }
        }
    }

    /**
     * Parsing success needs only the status field, and the transformer never reads it.
     */
    @Serializable
    data class Result(
        val status: String,
    )
}
