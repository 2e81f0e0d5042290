/*
 * Fetches country suggestions for a registration track from the backend. The nested RequestFactory
 * takes the base URL for the requested environment, adds the suggest path and the track id as a
 * form field, and applies the common backend query. BackendRequest2 then decodes the response body
 * into Result using the serializer passed to its constructor.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

internal class CountrySuggestionRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest2<CountrySuggestionRequest.Params, CountrySuggestionRequest.Result>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    resultSerializer = Result.serializer()
) {
    /**
     * Hands the injected factory to the base class, which calls createRequest with the Params of
     * each execution.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): Request {
            // Only baseUrl is taken from the environment-specific request; the path and the form
            // fields are set on a fresh builder below.
            val baseUrl = requestCreator.createRequest(params.environment).baseUrl

            return BodyRequestBuilder(baseUrl).apply {
                path(RequestPath)
                addFormField("track_id", params.trackId)

                // The shared backend query parameters go onto the same builder after the request's
                // own field.
                commonBackendQuery.applyTo(this)
            }.buildRequest()
        }

        companion object {
            /**
             * The path is appended to the environment's baseUrl.
             */
            internal const val RequestPath = "/1/suggest/country/"
        }
    }

    /**
     * The JSON key "country" maps to countries, and status stays a raw string that nothing here
     * checks.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("country") val countries: List<String>
    )

    /**
     * environment only selects the base URL, while trackId is sent as the track_id form field.
     */
    data class Params(
        val environment: Environment,
        val trackId: String
    )
}
