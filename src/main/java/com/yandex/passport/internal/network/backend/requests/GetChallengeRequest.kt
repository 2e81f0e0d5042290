/*
 * Builds the backend call to the "/external-score" path and declares its request and response
 * shapes. The BackendRequest2 base class takes Params, gets an okhttp Request from the injected
 * RequestFactory, and is given the Result serializer for decoding. Params both chooses the base
 * URL, through its environment, and becomes the JSON body.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.JsonRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.url.Url as CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.UrlSerializer
import com.yandex.passport.internal.serialization.UuidSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import okhttp3.Request
import java.util.UUID

/**
 * The opt-in is required by KClass.serializer(), which kotlinx.serialization marks as internal
 * API.
 */
@OptIn(InternalSerializationApi::class)
internal class GetChallengeRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest2<GetChallengeRequest.Params, GetChallengeRequest.Result>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    GetChallengeRequest.Result::class.serializer()
) {

    /**
     * Returns the same injected factory for every call, so the request build logic lives only in
     * RequestFactory.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> {
        return requestFactory
    }

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {

        /**
         * The environment picks the base URL and Json instance, then the path and the common query
         * parameters are added to that URL.
         */
        override suspend fun createRequest(params: Params): Request {
            val baseRequest = requestCreator.createRequest(params.environment)
            // The body is the JSON form of the params.
            val builder: JsonRequestBuilder = JsonRequestBuilder(baseRequest.baseUrl) {
                // Environment is @Transient, so it selects the host but is never written into the
                // body.
                baseRequest.json.encodeToString(params)
            }
            builder.addRelativePath("/external-score")
            // Runs on the same builder after the path is set, so the shared query parameters end
            // up on the final URL.
            commonBackendQuery.applyTo(builder)
            return builder.buildRequest()
        }
    }

    /**
     * When no extUuid is passed, each new Params gets a fresh random UUID. copy() keeps the
     * existing value.
     */
    @Serializable
    data class Params(
        @Transient val environment: Environment = Environment.PRODUCTION,
        @SerialName("os") val os: String = "android",
        @SerialName("os_version") val osVersion: String,
        @SerialName("appID") val appId: String,
        @SerialName("app_version") val appVersion: String,
        @SerialName("am_version") val passportVersion: String,
        @SerialName("uid") val uid: String,
        @SerialName("retpath") @Serializable(with = UrlSerializer::class) val returnUrl: CommonUrl,
        @SerialName("token") val clientTokenString: String,
        @SerialName("extid")
        @Serializable(with = UuidSerializer::class)
        val extUuid: UUID = UUID.randomUUID()
    )

    /**
     * No field has a default, so a response missing any of these keys fails to decode.
     */
    @Serializable
    data class Result(
        @SerialName("action") val action: String,
        @SerialName("tags") val tags: List<Tag>,
        @SerialName("reason") val reason: String,
        @SerialName("risk_score") val riskScore: Int,
        @SerialName("rule_score") val ruleScore: Int,
        @SerialName("status") val status: String,
        @SerialName("tx_id") val txId: String
    )

    /**
     * Each tag's url is parsed through UrlSerializer, the same as retpath in Params.
     */
    @Serializable
    data class Tag(
        @SerialName("url") @Serializable(with = UrlSerializer::class) val url: CommonUrl
    )

}
