/*
 * Exchanges a browser session cookie for a master token through the backend's token-by-sessionid
 * endpoint. RequestFactory builds a form request from the environment's client credentials, the
 * cookie's session id and client host, and an optional track id. ResponseTransformer decodes the
 * reply body into either a success Result or a BackendResponse error. ResultTransformer reports an
 * analytics event and then turns that outcome into a MasterToken or throws. The outer class hands
 * these parts to the BackendRequest base class, together with the OkHttp use case and the
 * dispatchers.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.StatusAwareResponseSerializer
import com.yandex.passport.common.network.readBodyString
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendErrorHandler
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResponse
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.BackendJson as JsonHolder
import com.yandex.passport.internal.network.backend.transformers.ParsedResponse
import com.yandex.passport.internal.network.exception.InvalidGrantException
import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request
import okhttp3.Response

internal class GetMasterTokenByCookieRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<GetMasterTokenByCookieRequest.Params, GetMasterTokenByCookieRequest.Result, BackendResponse, MasterToken>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, resultTransformer
) {

    /**
     * A null trackId means the track_id form field is left out of the request.
     */
    data class Params(
        val environment: Environment,
        val cookie: Cookie,
        val trackId: String?
    )

    /**
     * Holds the success JSON; only the status and access_token fields are mapped.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("access_token") val accessToken: String
    ) : ParsedResponse {
        /**
         * The UI string is the access token itself.
         */
        override fun toUiString(): String {
            return accessToken
        }
    }

    class ResponseTransformer : BackendResponseParser<Result, BackendResponse> {

        @Throws(IOException::class)
        override fun parseResponse(response: Response): ApiResponse<Result, BackendResponse> {
            // Reading the body can raise IOException, which is why the method declares it.
            val responseString = response.readBodyString()
            // The serializer is given both the success and the error types, so one decode yields
            // either ApiResponse.Ok or ApiResponse.Error; the cast restores the generic types.
            return JsonHolder.json.decodeFromString(
                StatusAwareResponseSerializer(Result.serializer(), BackendResponse.serializer()),
                responseString
            ) as ApiResponse<Result, BackendResponse>
        }
    }

    class ResultTransformer(
        private val appAnalyticsTracker: AnalyticsTracker
    ) : BackendResultTransformer<Params, Result, BackendResponse, MasterToken> {

        override fun transform(params: Params, result: ApiResponse<Result, BackendResponse>): MasterToken {
            // The event is reported before branching, so success and error outcomes are both
            // counted.
            appAnalyticsTracker.report(AnalyticsEvent.Backend.GetMasterTokenByCookie, emptyMap())
            return when (result) {
                is ApiResponse.Ok -> {
                    val accessToken = result.response.accessToken
                    // An empty token or "-" means that no master token was issued
                    val masterToken = accessToken.takeIf { it.isNotEmpty() && it != "-" }
                    // MasterToken may receive null here, for example when the backend returns "-".
                    MasterToken(masterToken)
                }
                is ApiResponse.Error -> {
                    val errorResponse = result.errorResponse
                    val errors = errorResponse.errors
                    // An empty errors list falls back to the single error field. INVALID_GRANT
                    // gets its own exception carrying the description. If error is also null, the
                    // !! raises NullPointerException.
                    if (errors.isEmpty()) {
                        if (errorResponse.error == com.yandex.passport.common.network.BackendError.INVALID_GRANT) {
                            throw InvalidGrantException(
                                errorResponse.error.toString(),
                                errorResponse.description
                            )
                        }
                        BackendErrorHandler.throwError(errorResponse.error!!)
                    } else {
                        // Only the first entry of a non-empty error list decides the exception.
                        errors.firstOrNull()?.let { firstError -> BackendErrorHandler.throwError(firstError) }
                    }
                    // Reached only if throwError returned without throwing; error() then throws
                    // IllegalStateException.
                    error("Internal error: Can't throw exception for error list $errors")
                }
            }
        }
    }

    override fun getRequestFactory(): BackendRequestFactory<Params> {
        return requestFactory
    }

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: Credentials
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): Request {
            // The credentials are chosen per environment and supply client_id and client_secret.
            val authSdkTokenResult = masterCredentialsProvider.forEnvironment(params.environment)
            val cookie = params.cookie
            // The sessionId property is tried first, then sessionIdOrNull(). If both are null,
            // IllegalStateException is thrown before any request is built.
            val sessionId = cookie.sessionId
                ?: cookie.sessionIdOrNull()
                ?: error("missed sessionid for cookies")

            // Only the base URL is taken from the created request; the path and fields are added
            // below.
            val baseUrl = requestCreator.createRequest(params.environment).baseUrl
            val builder = BodyRequestBuilder(baseUrl).apply {
                addRelativePath("/1/bundle/oauth/token_by_sessionid")
                addHeader("Ya-Client-Host", cookie.clientHost)
                addHeader("Ya-Client-Cookie", sessionId)
                addFormField("client_id", authSdkTokenResult.clientId)
                addFormField("client_secret", authSdkTokenResult.clientSecret)
                params.trackId?.let { addFormField("track_id", it) }
            }
            // Common query parameters are applied after the endpoint-specific fields, just before
            // the request is built.
            commonBackendQuery.applyTo(builder)
            return builder.buildRequest()
        }
    }
}
