/*
 * Exchanges a master token for a track id by POSTing to the x_token bundle endpoint and decoding
 * the reply into Result. Params carry the environment that picks the base URL, the token, the
 * return URL and an optional yandexuid cookie value. RequestFactory turns Params into an OkHttp
 * Request. The base class receives the reporter, the HTTP use case and a parser built for Result,
 * and gets that factory through getRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.BodyRequestBuilder as MutableBodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.url.Url as CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest.Params
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest.Result

internal class AuthXTokenRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest2<Params, Result>(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        defaultBackendResponseParser(Result::class)
    ) {

    /**
     * Returns the injected factory, so the request's path, header and fields are all set in
     * RequestFactory.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val returnUrl: CommonUrl,
        val yandexUidCookieValue: String?,
    )

    /**
     * Decoded from the reply; passport_host defaults to null, so a body without that key still
     * decodes.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("track_id")
        val trackId: String,
        @SerialName("passport_host")
        val host: String? = null,
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        /**
         * Steps run in order: resolve the base URL for the environment, set the endpoint-specific
         * path, header and form fields, add the common backend query to the same builder, then
         * build.
         */
        override suspend fun createRequest(params: Params): Request {
            val baseUrlRequest = requestCreator.createRequest(params.environment)
            val requestBuilder = MutableBodyRequestBuilder(baseUrlRequest.baseUrl)

            with(requestBuilder) {
                setPath("/1/bundle/auth/x_token/")
                // The master token goes in an OAuth authorization header instead of a form field.
                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.valueOrDash}")
                addFormField("type", "x-token")
                addFormField("retpath", params.returnUrl.urlString)
                addFormField("yandexuid", params.yandexUidCookieValue)
            }
            // Runs after the endpoint fields so the shared query values land on the same builder
            // before buildRequest is called.
            commonBackendQuery.applyTo(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }
}
