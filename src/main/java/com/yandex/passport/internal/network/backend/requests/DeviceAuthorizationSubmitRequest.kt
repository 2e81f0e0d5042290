/*
 * Submits a device authorization user code to the backend for the account whose master token is
 * given. RequestFactory turns Params into a request: the environment picks the base URL, the token
 * goes into an OAuth header, and the code, client id and language go in as form fields. run calls
 * the base class, passes the resulting kotlin.Result to the reporter, and returns it unchanged.
 * The base class is given the Result serializer, and Result holds only the status string.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

@OptIn(InternalSerializationApi::class)
class DeviceAuthorizationSubmitRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    private val backendReporter: com.yandex.passport.internal.analytics.AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest2<DeviceAuthorizationSubmitRequest.Params, DeviceAuthorizationSubmitRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    DeviceAuthorizationSubmitRequest.Result::class.serializer()
) {

    /**
     * The reporter gets the response after super.run returns and before the caller does. Because
     * the value is a kotlin.Result, failures are reported as well as successes.
     */
    override suspend fun run(params: Params): kotlin.Result<Result> {
        val response = super.run(params)
        backendReporter.reportRegistrationResult<Result>(response)
        return response
    }

    override fun getRequestFactory() = requestFactory

    /**
     * Only environment is used to resolve the base URL. The other four fields are copied verbatim
     * into the header and form body.
     */
    data class Params(
        val environment: Environment,
        val masterToken: String,
        val userCode: String,
        val clientId: String,
        val language: String,
    )

    @Serializable
    data class Result(
        val status: String
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        /**
         * The request-specific path, header and fields are set first. CommonBackendQuery then adds
         * its shared parameters to the same builder, and only after that is the request built.
         */
        override suspend fun createRequest(params: Params): Request {
            val baseRequest = requestCreator.createRequest(params.environment)
            val requestBuilder = BodyRequestBuilder(baseRequest.baseUrl).apply {
                addRelativePath("/1/device/authorize/submit/")
                // The master token travels as an OAuth credential in this header, never in the
                // form body.
                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken}")
                addFormField("code", params.userCode)
                addFormField("client_id", params.clientId)
                addFormField("language", params.language)
            }
            // This must run before buildRequest, or the common parameters would not reach the
            // built request.
            commonBackendQuery.applyTo(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }
}
