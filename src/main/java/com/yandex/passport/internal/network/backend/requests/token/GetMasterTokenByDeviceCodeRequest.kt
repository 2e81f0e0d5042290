/*
 * Runs the device-code grant against the token endpoint. RequestFactory turns Params into a form
 * POST, the shared TokenRequest.ResponseParser decodes either an access token or an error, and
 * ResultTransformer wraps the token as a MasterToken. The dispatchers, HTTP use case and reporter
 * go unchanged to BackendRequest together with that parser and a new transformer, so this class
 * adds only the request builder through getRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendErrorHandler
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import okhttp3.Request

/**
 * Exchanges a device code that a signed-in user has authorized for a master token.
 */
class GetMasterTokenByDeviceCodeRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest<GetMasterTokenByDeviceCodeRequest.Params, TokenRequest.Result, TokenRequest.ErrorResult, MasterToken>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, TokenRequest.ResponseParser(), ResultTransformer()
) {
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * environment picks both the base URL and the client credentials, so a device code is always
     * sent with the pair for its own environment.
     */
    data class Params(val environment: Environment, val deviceCode: String)

    class ResultTransformer : BackendResultTransformer<Params, TokenRequest.Result, TokenRequest.ErrorResult, MasterToken> {
        /**
         * The Ok branch keeps only access_token. The Error branch hands the backend's error code
         * to BackendErrorHandler.handle and leaves error_description unused.
         */
        override fun transform(params: Params, result: ApiResponse<TokenRequest.Result, TokenRequest.ErrorResult>): MasterToken = when (result) {
            is ApiResponse.Ok -> MasterToken(result.response.accessToken)
            is ApiResponse.Error -> BackendErrorHandler.handle(result.errorResponse.error)
        }
    }

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: Credentials
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The client pair comes from the injected Credentials for this environment, not from
            // Params as in TokenRequest.
            val credentials = masterCredentialsProvider.forEnvironment(params.environment)
            return BodyRequestBuilder(requestCreator.createRequest(params.environment).baseUrl).apply {
                addRelativePath("/1/token")
                // Only grant_type separates this form from the one TokenRequest builds, which
                // sends a code field under the same name.
                addFormField("grant_type", "device_code")
                addFormField("code", params.deviceCode)
                addFormField("client_id", credentials.clientId)
                addFormField("client_secret", credentials.clientSecret)
                // Common query values are applied last, after the form fields, on the same
                // builder.
                commonBackendQuery.applyTo(this)
            }.buildRequest()
        }
    }
}
