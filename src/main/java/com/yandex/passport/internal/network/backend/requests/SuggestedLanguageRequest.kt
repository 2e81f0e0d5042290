/*
 * Asks the backend which mobile language to suggest, given the caller's language and an optional
 * track id. RequestFactory resolves the base URL from the environment and builds a query-string
 * request. CommonBackendQuery adds shared parameters before the request is built. run is inherited
 * unchanged from the base class, which receives the Result serializer for the status and language
 * pair.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

@OptIn(InternalSerializationApi::class)
class SuggestedLanguageRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: com.yandex.passport.internal.analytics.AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest2<SuggestedLanguageRequest.Params, SuggestedLanguageRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SuggestedLanguageRequest.Result::class.serializer()
) {

    override fun getRequestFactory() = requestFactory

    /**
     * trackId may be null and is handed as is to addQueryParameter. That builder's null handling
     * decides what, if anything, is sent for track_id.
     */
    data class Params(
        val environment: Environment,
        val trackId: String?,
        val language: String,
    )

    @Serializable
    data class Result(
        val status: String,
        val language: String,
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        /**
         * This uses RequestBuilder, so every value is a header or query parameter and there is no
         * form body.
         */
        override suspend fun createRequest(params: Params): Request {
            val baseRequest = requestCreator.createRequest(params.environment)
            val requestBuilder = RequestBuilder(baseRequest.baseUrl).apply {
                addRelativePath("/1/bundle/suggest/mobile_language/")
                // The same language value is sent both as this header and as the language query
                // parameter, so the two always match.
                addHeader("Ya-Client-Accept-Language", params.language)
                addQueryParameter("language", params.language)
                addQueryParameter("track_id", params.trackId)
            }
            // Applied after the request-specific parameters and before buildRequest, so the shared
            // query lands on the finished builder.
            commonBackendQuery.applyTo(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }
}
