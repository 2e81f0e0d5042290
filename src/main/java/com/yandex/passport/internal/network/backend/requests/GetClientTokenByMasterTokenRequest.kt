/*
 * Trades a master token for a client token. RequestFactory builds a form request to the "/1/token"
 * path, ResponseParser decodes the reply into a success or error payload, and ResultTransformer
 * logs the outcome to analytics and maps it to a ClientToken. All three are passed to
 * BackendRequest: the parser and transformer through its constructor, and the factory through
 * getRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.ErrorAwareResponseSerializer
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.readBodyString
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.entities.ClientToken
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

class GetClientTokenByMasterTokenRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    responseTransformer: ResponseParser,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<
        GetClientTokenByMasterTokenRequest.Params,
        GetClientTokenByMasterTokenRequest.Result,
        GetClientTokenByMasterTokenRequest.ErrorResult,
        ClientToken>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {
    /**
     * The factory is supplied by overriding this method, not through the base constructor, so it
     * is kept as a private property here.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * Of these fields, RequestFactory sends environment (which selects the base URL), masterToken,
     * clientCredentials, webViewRetpath and paymentAuthContextId.
     */
    data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val clientCredentials: ClientCredentials,
        val applicationPackageName: String?,
        val applicationVersion: String?,
        val webViewRetpath: String,
        val paymentAuthContextId: String?
    )

    /**
     * expiresIn defaults to null, so a reply without "expires_in" still decodes. The other three
     * fields must be present. Only accessToken and uid are read later.
     */
    @Serializable
    data class Result(
        @SerialName("access_token") val accessToken: String,
        @SerialName("expires_in") val expiresIn: Long? = null,

        @SerialName("token_type") val tokenType: String,
        @SerialName("uid") val uid: Long
    )

    /**
     * Both fields have no default, so an error body must contain both "error" and
     * "error_description" to decode as this type.
     */
    @Serializable
    data class ErrorResult(
        @SerialName("error") val error: BackendError,
        @SerialName("error_description") val errorDescription: String
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        /**
         * The base URL comes from the environment's request data; the relative path and the form
         * fields are then added to it.
         */
        override suspend fun createRequest(params: Params): Request {
            val environmentData = requestCreator.createRequest(params.environment)
            return BodyRequestBuilder(environmentData.baseUrl).apply {
                addRelativePath("/1/token")

                // The "x-token" grant type tells the backend that access_token holds a master
                // token, not an ordinary access token.
                addFormField("grant_type", "x-token")
                addFormField("access_token", params.masterToken.requireValue())
                addFormField("client_id", params.clientCredentials.clientId)
                addFormField("client_secret", params.clientCredentials.clientSecret)
                addFormField("payment_auth_retpath", params.webViewRetpath)
                addFormField("payment_auth_context_id", params.paymentAuthContextId)

                // This runs inside apply, before buildRequest, so the shared backend query data is
                // part of the built request.
                commonBackendQuery.applyTo(this)
            }.buildRequest()
        }
    }

    class ResponseParser : BackendResponseParser<Result, ErrorResult> {
        override fun parseResponse(response: Response): ApiResponse<Result, ErrorResult> {
            // ErrorAwareResponseSerializer chooses between the Result and ErrorResult serializers
            // for the body. The cast fixes its output to this request's types.
            return BackendJsonHolder.json.decodeFromString(
                ErrorAwareResponseSerializer(
                    Result.serializer(),
                    ErrorResult.serializer()
                ),
                response.readBodyString()
            ) as ApiResponse<Result, ErrorResult>
        }
    }

    class ResultTransformer(
        private val appAnalyticsTracker: AnalyticsTracker
    ) : BackendResultTransformer<Params, Result, ErrorResult, ClientToken> {
        override fun transformResult(params: Params, result: ApiResponse<Result, ErrorResult>): ClientToken {
            return when (result) {
                is ApiResponse.Ok -> {
                    // On success, the event gets success "1" and the uid as text; for example, uid
                    // 42 is recorded as "42".
                    appAnalyticsTracker.track(AnalyticsEvent.ClientTokenRequest.RESULT, mapOf(
                        "success" to "1",
                        "uid" to result.response.uid.toString()
                    ))

                    // The client id comes from the request params, not the response, so the token
                    // stays tied to the credentials that requested it.
                    ClientToken(
                        result.response.accessToken,
                        params.clientCredentials.clientId
                    )
                }
                is ApiResponse.Error -> {
                    appAnalyticsTracker.track(AnalyticsEvent.ClientTokenRequest.RESULT, mapOf(
                        "success" to "0",
                        "error" to result.errorResponse.error.toString()
                    ))

                    // No ClientToken is built from an error reply. This branch yields whatever
                    // BackendErrorHandler.handle gives for the error code, after the failure has
                    // been tracked with success "0".
                    BackendErrorHandler.handle(result.errorResponse.error)
                }
            }
        }
    }
}
