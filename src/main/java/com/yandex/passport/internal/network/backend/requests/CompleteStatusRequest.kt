/*
 * Asks the backend for an account's completion status and decodes the JSON reply into Result.
 * BaseBackendRequest is given a serializer pair for Result and ErrorResponse plus a response
 * parser, and gets its HTTP request from RequestFactory through getRequestFactory. The factory
 * resolves the base URL from the Params environment, adds the path, the master token header and
 * optional query parameters, then applies the common backend query before building the okhttp
 * Request.
 */
package com.yandex.passport.internal.network.backend.requests

import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.EmptyBackendResponseParser
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import okhttp3.Request
import time.Seconds as a_2

/**
 * Get Completion Status
 */
class CompleteStatusRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory,
    masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : BaseBackendRequest<CompleteStatusRequest.Params, CompleteStatusRequest.Result, CompleteStatusRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedBackendQuery(Result.serializer(), ErrorResponse.serializer()),
    EmptyBackendResponseParser(),
    masterTokenTombstoneManager,
) {
    /**
     * Returns the injected factory, so the base class builds each request from the caller's
     * Params.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * Input for one status request; as an AccountHolder it exposes masterToken as the account the
     * request belongs to.
     */
    data class Params(
        val masterToken: MasterToken,
        val environment: Environment,
        val locale: String?,
        val completionPostponedAt: a_2,
    ) : AccountHolder {
        override fun getAccount(): MasterToken = masterToken
    }

    /**
     * Decoded success body; completionUrl defaults to null so a reply without completion_url still
     * decodes, while every other field has no default and must be present.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("is_complete")
        val isComplete: Boolean,
        @SerialName("is_completion_available")
        val isCompletionAvailable: Boolean,
        @SerialName("is_completion_recommended")
        val isCompletionRecommended: Boolean,
        @SerialName("is_completion_required")
        val isCompletionRequired: Boolean,
        @SerialName("completion_url")
        val completionUrl: String? = null,
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): Request {
            // The base URL comes from the environment, so the same Params sent with another
            // environment target another host.
            val requestJsonHolder = requestCreator.createRequest(params.environment)
            val requestBuilder = RequestBuilder(requestJsonHolder.baseUrl).apply {
                addRelativePath("/1/bundle/complete/status/")
                // Authorizes the call with the account's master token in OAuth form.
                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.valueOrDash}")
                // A null locale omits the parameter rather than sending an empty value.
                if (params.locale != null) {
                    addQueryParameter("locale", params.locale)
                }
                // Only sent when a positive postponement time (in milliseconds) is set
                val completionPostponedAt = params.completionPostponedAt.takeIf { it.value > 0 }
                if (completionPostponedAt != null) {
                    // TimeUnit conversion truncates toward zero, so a value of 90500 is sent as
                    // "90".
                    addQueryParameter(
                        "completion_postponed_at",
                        TimeUnit.MILLISECONDS.toSeconds(completionPostponedAt.value).toString()
                    )
                }
            }
            // Common query parameters are added after the request-specific ones and just before
            // the builder is turned into a Request.
            commonBackendQuery.applyTo(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }
}
