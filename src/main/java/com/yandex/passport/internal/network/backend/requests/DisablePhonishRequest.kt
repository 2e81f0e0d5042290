/*
 * Builds and runs the backend call that disables a phonish account by uid. BackendRequest2 runs
 * the call. It gets the okhttp Request from getRequestFactory and decodes the reply with the
 * StatusResult serializer. RequestFactory turns Params into that Request.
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
import com.yandex.passport.internal.network.backend.StatusResult
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import okhttp3.Request

/**
 * Disables a phone-only account for good: the backend drops it and every token it gave it.
 */
@OptIn(InternalSerializationApi::class)
class DisablePhonishRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest2<DisablePhonishRequest.Params, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    StatusResult::class.serializer()
) {

    /**
     * The injected factory is returned as is, so every call of this request shares one
     * RequestFactory.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The base URL always comes from Environment.PRODUCTION, and Params has no environment
            // field, so this request cannot target another host.
            val builder = BodyRequestBuilder(requestCreator.createRequest(Environment.PRODUCTION).baseUrl).apply {
                addRelativePath("/1/bundle/phonish/disable/")
                // The Long uid is sent as decimal text; for example, 123456L becomes "123456".
                addFormField("uid", params.uid.toString())
                addFormField("partition", params.partition)
            }
            // Common query fields are added only after the path and form fields are set, just
            // before the Request is built.
            commonBackendQuery.applyTo(builder)
            return builder.buildRequest()
        }
    }

    data class Params(val uid: Long, val partition: String?)
}
