/*
 * Registers a phonish account for a track id and returns its tokens together with user info.
 * RequestFactory POSTs the track id plus the common backend query to the register endpoint.
 * ResponseTransformer reads the body once and decodes it as either a Result or an ErrorResponse.
 * On success, it parses the same text again as UserInfo and merges both into
 * RegisterPhonishResult. Error replies pass through without any user-info parsing.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse as BackendResponse
import com.yandex.passport.common.network.BodyRequestBuilder as MutableBodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.StatusAwareResponseSerializer
import com.yandex.passport.common.network.readBodyString
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.ErrorResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request
import okhttp3.Response
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest.Params
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest.RegisterPhonishResult

internal class RegisterPhonishRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    responseTransformer: ResponseTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest2<Params, RegisterPhonishResult>(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        responseTransformer
    ) {

    /**
     * Supplies the factory that builds the register request; parsing is done by the transformer
     * passed to the base class.
     */
    override fun getRequestFactory() = requestFactory

    data class Params(
        val environment: Environment,
        val trackId: String?
    )

    /**
     * Wire shape of a successful reply: x_token maps to masterToken, and access_token is optional,
     * defaulting to null.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("x_token")
        val masterToken: String,
        @SerialName("access_token")
        val clientToken: String? = null,
    )

    /**
     * Value handed to callers; it merges the decoded tokens with UserInfo parsed from the same
     * body.
     */
    data class RegisterPhonishResult(
        val status: String,
        val masterToken: String,
        val clientToken: String?,
        val userInfo: UserInfo
    ) {
        /**
         * Derived accessors: token is masterToken, uid reads uidValue from userInfo, and phoneId
         * returns clientToken as it stands.
         */
        val token: String get() = masterToken
        val uid: Long get() = userInfo.uidValue
        val phoneId: String? get() = clientToken
    }

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        /**
         * The nullable trackId is passed straight to addFormField.
         */
        override suspend fun createRequest(params: Params): Request {
            val baseUrlRequest = requestCreator.createRequest(params.environment)
            val requestBuilder = MutableBodyRequestBuilder(baseUrlRequest.baseUrl)

            with(requestBuilder) {
                setPath("/1/bundle/mobile/register/phonish/")
                addFormField("track_id", params.trackId)
            }
            commonBackendQuery.applyTo(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    /**
     * The clock supplies the timestamp recorded in the parsed UserInfo.
     */
    class ResponseTransformer(private val clock: TimeUtils) : BackendResponseParser<RegisterPhonishResult, ErrorResponse> {

        override fun parseResponse(response: Response): BackendResponse<RegisterPhonishResult, ErrorResponse> {
            // The body is read into a string once because an OkHttp body can be consumed only
            // once, and the text is decoded twice below.
            val responseAsString = response.readBodyString()

            // StatusAwareResponseSerializer chooses between Result and ErrorResponse. mapSuccess
            // runs the block only for the success case, so an error reply never reaches
            // UserInfo.create.
            return (BackendJson.json.decodeFromString(StatusAwareResponseSerializer(RegisterPhonishRequest.Result.serializer(), ErrorResponse.serializer()), responseAsString) as BackendResponse<RegisterPhonishRequest.Result, ErrorResponse>).mapSuccess { success ->
                // The whole response body is also parsed as the user info
                val etag = response.header("ETag")
                // The ETag header is null when the reply lacks it. clock.now() stamps when this
                // user info was fetched.
                val userInfo = UserInfo.create(responseAsString, etag, clock.now())
                RegisterPhonishResult(
                    status = success.status,
                    masterToken = success.masterToken,
                    clientToken = success.clientToken,
                    userInfo = userInfo
                )
            }
        }
    }
}
