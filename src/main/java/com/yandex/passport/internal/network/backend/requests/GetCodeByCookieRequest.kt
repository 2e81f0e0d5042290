/*
 * Asks the backend for an authorization code in exchange for a browser cookie, and turns the reply
 * into an AuthCode. The base BackendRequest gets a SerializedBackendQuery that parses a success
 * body into Result and a failure body into ErrorResponse. The nested ResultTransformer then maps
 * those to an AuthCode or to a thrown exception. RequestFactory, returned by getRequestFactory,
 * builds the HTTP request from Params: the cookie goes into headers, and the client id and secret
 * for the chosen environment go into form fields.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import okhttp3.Request as HttpRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

internal class GetCodeByCookieRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<GetCodeByCookieRequest.Params, GetCodeByCookieRequest.Result, ErrorResponse, AuthCode>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    backendQuery = SerializedBackendQuery(serializer(), ErrorResponse.serializer()),
    resultTransformer = resultTransformer
) {

    /**
     * Success body. status is parsed but never read by the transformer, and expires_in is copied
     * unchanged, so a reply with code "abc" and expires_in 600 yields AuthCode(expiresIn = 600,
     * environment = params.environment, code = "abc").
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("code")
        val codeValue: String,
        @SerialName("expires_in")
        val expiresIn: Int
    )

    /**
     * The environment picks both the base URL and the client credentials, and it is also copied
     * into the returned AuthCode.
     */
    data class Params(val environment: Environment, val cookie: Cookie)

    class ResultTransformer :
        BackendResultTransformer<Params, Result, ErrorResponse, AuthCode> {

        @Throws(Throwable::class)
        override fun transformResult(params: Params, result: ApiResponse<Result, ErrorResponse>): AuthCode =
            when (result) {
                is ApiResponse.Ok -> {
                    val r = result.response as Result
                    AuthCode(
                        expiresIn = r.expiresIn,
                        environment = params.environment,
                        code = r.codeValue
                    )
                }
                is ApiResponse.Error -> {
                    val errorResponse = result.errorResponse as ErrorResponse

                    // Throws for the first error in the list
                    errorResponse.errors.forEach {
                        BackendError.throwExceptionFor(it)
                    }

                    // Reached only when the error list is empty or throwExceptionFor returned for
                    // every entry. error() then throws IllegalStateException naming the list, so
                    // an error response never yields a value.
                    error("Internal error: Can't throw exception for error list ${errorResponse.errors}")
                }
            }
    }

    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: Credentials
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): HttpRequest {
            val environment = params.environment
            // Client credentials are looked up per environment and supply the client_id and
            // client_secret form fields below.
            val md = masterCredentialsProvider.forEnvironment(environment)

            val cookie = params.cookie
            // checkNotNull throws IllegalStateException when the cookie has no header value, so no
            // request is built without a cookie to send.
            val yandexUid = checkNotNull(cookie.cookieHeader())

            val baseUrlRequest = requestCreator.createRequest(params.environment)
            val request = BodyRequestBuilder(baseUrlRequest.baseUrl).apply {
                setPath("/1/bundle/auth/oauth/code_for_am/")
                // The whole cookie header string goes into Ya-Client-Cookie, and the cookie's host
                // goes into Ya-Client-Host.
                addHeader("Ya-Client-Cookie", yandexUid)
                addHeader("Ya-Client-Host", cookie.host())
                addFormField("client_id", md.getClientId())
                addFormField("client_secret", md.getClientSecret())
                commonBackendQuery.applyTo(this)
            }

            return request.buildRequest()
        }
    }
}
