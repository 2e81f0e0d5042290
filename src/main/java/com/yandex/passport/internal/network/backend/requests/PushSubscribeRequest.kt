/*
 * Registers a push token with the backend for the account whose master token is sent. Callers use
 * the three-argument execute, which packs its arguments into Params and passes them to
 * BackendRequest2's execute. That call gets the Request from RequestFactory and decodes the reply
 * into a Result with the StatusResult serializer.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.StatusResult
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import okhttp3.Request

/**
 * Subscribes the account that owns the master token to pushes sent to the given push token.
 */
@OptIn(InternalSerializationApi::class)
internal class PushSubscribeRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest2<PushSubscribeRequest.Params, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    StatusResult::class.serializer()
) {

    /**
     * Returns the injected factory, so all calls share one RequestFactory.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * This method only builds Params; all request building and decoding happen in the inherited
     * execute.
     */
    suspend fun execute(environment: Environment, masterToken: MasterToken, pushToken: String): Result<StatusResult> =
        execute(Params(environment, masterToken, pushToken))

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The host follows params.environment, so each environment gets its own base URL.
            val jsonRequest = requestCreator.createRequest(params.environment)
            val bodyRequestBuilder = BodyRequestBuilder(jsonRequest.baseUrl).apply {
                addRelativePath("/1/bundle/push/subscribe/")
                // The header uses valueOrDash; for example, the token abc gives "OAuth abc".
                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.valueOrDash}")
                addFormField("token", params.pushToken)
            }
            // Common query fields are added last, after the path, the header and the token field.
            commonBackendQuery.applyTo(bodyRequestBuilder)
            return bodyRequestBuilder.buildRequest()
        }
    }

    /**
     * Internal, like the request, so only this module can build Params directly.
     */
    internal data class Params(val environment: Environment, val masterToken: MasterToken, val pushToken: String)
}
