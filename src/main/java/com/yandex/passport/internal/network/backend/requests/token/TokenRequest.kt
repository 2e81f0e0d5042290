/*
 * Runs the authorization-code grant against the token endpoint. Unlike the device-code and track
 * requests, its parser and result transformer come in through the constructor, and the client id
 * and secret travel in Params instead of coming from injected Credentials. RequestParams builds
 * the form POST, ResponseParser decodes the body into Result or ErrorResult, and ErrorHandler
 * turns that into a MasterToken. The device-code and track requests reuse this ResponseParser.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.ErrorAwareResponseSerializer
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.readBodyString
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendErrorHandler
import com.yandex.passport.internal.network.backend.BackendJson as BackendJsonHolder
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request
import okhttp3.Response

/**
 * Exchanges an authorization code (and its PKCE verifier, when one was used) for a master token.
 */
class TokenRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    responseParser: ResponseParser,
    errorHandler: ErrorHandler,
    private val requestParams: RequestParams
) : BackendRequest<TokenRequest.Params, TokenRequest.Result, TokenRequest.ErrorResult, MasterToken>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseParser, errorHandler
) {
    /**
     * The builder is exposed through this override, not through the superclass constructor.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestParams

    data class Params(
        val environment: Environment,
        val clientId: String,
        val clientSecret: String,
        val authCode: String,
        val codeVerifier: String?
    )

    /**
     * Only access_token is mapped from a success body, and it has no default, so a success body
     * without it cannot decode into Result.
     */
    @Serializable
    data class Result(@SerialName("access_token") val accessToken: String)

    /**
     * error is required, but error_description defaults to null, so an error body without a
     * description still decodes.
     */
    @Serializable
    data class ErrorResult(
        @SerialName("error") val error: BackendError,
        @SerialName("error_description") val errorDescription: String? = null
    )

    class RequestParams(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request =
            BodyRequestBuilder(requestCreator.createRequest(params.environment).baseUrl).apply {
                addRelativePath("/1/token")
                addFormField("grant_type", "authorization_code")
                addFormField("code", params.authCode)
                addFormField("client_id", params.clientId)
                addFormField("client_secret", params.clientSecret)
                // A null codeVerifier leaves the field out entirely rather than sending an empty
                // value.
                params.codeVerifier?.let { addFormField("code_verifier", it) }
                // Common query values are applied after every form field.
                commonBackendQuery.applyTo(this)
            }.buildRequest()
    }

    class ResponseParser : BackendResponseParser<Result, ErrorResult> {
        /**
         * Reads the whole body as a string and decodes it with ErrorAwareResponseSerializer, which
         * picks between the Result and ErrorResult serializers. The unchecked cast gives the
         * decoded value these type arguments.
         */
        override fun parseResponse(response: Response): ApiResponse<Result, ErrorResult> =
            BackendJsonHolder.json.decodeFromString(
                ErrorAwareResponseSerializer(Result.serializer(), ErrorResult.serializer()),
                response.readBodyString()
            ) as ApiResponse<Result, ErrorResult>
    }

    class ErrorHandler : BackendResultTransformer<Params, Result, ErrorResult, MasterToken> {
        /**
         * ErrorHandler is the result transformer. An Ok answer becomes a MasterToken, and an Error
         * passes only its error code to BackendErrorHandler.handle, whose return type must fit
         * MasterToken for this when to compile.
         */
        override fun transform(params: Params, result: ApiResponse<Result, ErrorResult>): MasterToken = when (result) {
            is ApiResponse.Ok -> MasterToken(result.response.accessToken)
            is ApiResponse.Error -> BackendErrorHandler.handle(result.errorResponse.error)
        }
    }
}
