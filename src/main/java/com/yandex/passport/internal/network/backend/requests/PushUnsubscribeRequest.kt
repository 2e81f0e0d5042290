/*
 * Sends a backend request that unsubscribes one account uid from push and returns the decoded
 * StatusResult. The execute(environment, uid) overload packs its arguments into Params and hands
 * them to the inherited execute, which gets the RequestFactory through getRequestFactory. That
 * factory resolves the base URL for the environment, adds the unsubscribe path and the uid form
 * field, applies the shared backend query and builds the OkHttp request. The StatusResult
 * serializer passed to the superclass decodes the reply.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.StatusResult
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import okhttp3.Request

@OptIn(InternalSerializationApi::class)
internal class PushUnsubscribeRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    requestFactory: RequestFactory
) : BackendRequest2<PushUnsubscribeRequest.Params, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    StatusResult::class.serializer()
) {

    /**
     * Kept in a private property so that getRequestFactory can return the injected factory to the
     * base class.
     */
    private val requestFactory = requestFactory

    override fun getRequestFactory(): BackendRequestFactory<Params> {
        return requestFactory
    }

    /**
     * Convenience entry point so that callers never build Params themselves.
     */
    suspend fun execute(environment: Environment, uid: Uid): Result<StatusResult> {
        return execute(Params(environment, uid))
    }

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            val jsonRequest = requestCreator.createRequest(params.environment)
            val bodyRequestBuilder = BodyRequestBuilder(jsonRequest.baseUrl).apply {
                addRelativePath("/1/bundle/push/unsubscribe/")
                // The uid is sent as the decimal text of its numeric value.
                addFormField("uid", params.uid.value.toString())
            }
            // The shared query fields go onto the same builder after the request's own path and
            // field, just before it is built.
            commonBackendQuery.applyTo(bodyRequestBuilder)
            return bodyRequestBuilder.buildRequest()
        }
    }

    internal data class Params(val environment: Environment, val uid: Uid)
}
