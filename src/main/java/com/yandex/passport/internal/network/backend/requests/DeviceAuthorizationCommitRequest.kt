/*
 * Commits a device authorization on the backend for a user code, on behalf of the account that
 * owns the given master token. A caller passes Params to run. The base class turns them into an
 * HTTP request through RequestFactory and decodes the response into Result with the serializer
 * given to it. Then run reports that result through the AuthReporter.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

internal class DeviceAuthorizationCommitRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    private val backendReporter: AuthReporter,
    private val requestFactory: RequestFactory,
) :
    BackendRequest2<DeviceAuthorizationCommitRequest.Params, DeviceAuthorizationCommitRequest.Result>(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        serializer<Result>(),
    ) {

    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * Lets the base class run the request, then hands the decoded result to reportLoginResult;
     * also returns that same result to the caller unchanged.
     */
    override suspend fun run(params: Params) = super.run(params).also { result ->
        backendReporter.reportLoginResult<Result>(result)
    }

    data class Params(
        val environment: Environment,
        val masterToken: String,
        val userCode: String,
        val clientId: String,
        val language: String,
    )

    /**
     * The only field declared for the decoded response is the status string.
     */
    @Serializable
    data class Result(
        @Suppress("unused")
        val status: String,
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {

        /**
         * The base URL comes from the environment in Params, so the same parameters reach a
         * different host per environment.
         */
        override suspend fun createRequest(params: Params): Request {
            val baseUrl = requestCreator.createRequest(params.environment).baseUrl
            return BodyRequestBuilder(baseUrl).apply {
                addRelativePath("/1/device/authorize/commit/")
                // The master token travels only in this header; for a token "abc" the value is
                // "OAuth abc".
                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken}")
                addFormField("code", params.userCode)
                addFormField("client_id", params.clientId)
                addFormField("language", params.language)
            }
                .also { b ->
                    commonBackendQuery.applyTo(b)
                }.buildRequest()
        }
    }
}
