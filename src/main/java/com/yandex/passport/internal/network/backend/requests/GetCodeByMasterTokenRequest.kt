/*
 * Asks the backend to exchange an account's master token for a code with an expiry. BackendRequest
 * runs the call and gets the Request from RequestFactory. Through SerializedBackendQuery it
 * decodes a success body with the Response serializer and an error body with the ErrorResponse
 * serializer, and it returns Response itself as the result type. Params chooses the environment,
 * so the host follows the caller's choice instead of being fixed.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.EmptyBackendResponseParser
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Exchanges an account's master token for an auth code that the app of the given client
 * credentials can redeem.
 */
internal class GetCodeByMasterTokenRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory,
) : BackendRequest<GetCodeByMasterTokenRequest.Params, GetCodeByMasterTokenRequest.Response, ErrorResponse, GetCodeByMasterTokenRequest.Response>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedBackendQuery(Response.serializer(), ErrorResponse.serializer()),
    EmptyBackendResponseParser(),
) {
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * Holds everything the request needs. The token goes into a header, the environment picks the
     * base URL, and the client credentials become form fields.
     */
    data class Params(
        val masterToken: MasterToken,
        val environment: Environment,
        val clientCredentials: ClientCredentials,
    )

    @Serializable
    data class Response(
        @JvmField val code: String,
        @SerialName("expires_in") @JvmField val expiresIn: Int,
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The host depends on params.environment, so the same factory serves any environment.
            val request = BodyRequestBuilder(requestCreator.createRequest(params.environment).baseUrl).apply {
                setPath("/1/bundle/auth/oauth/code_for_am/")
                // The master token is sent in an OAuth header; for example, the value abc yields
                // "OAuth abc".
                addHeader("Ya-Consumer-Authorization", "OAuth " + params.masterToken.requireValue())
                addFormField("client_id", params.clientCredentials.getClientId())
                addFormField("client_secret", params.clientCredentials.getClientSecret())
                // Common query fields are applied inside the builder block, after the header and
                // form fields.
                commonBackendQuery.applyTo(this)
            }
            return request.buildRequest()
        }
    }
}
