/*
 * Requests a device code from the backend and turns the reply into a DeviceCode. RequestFactory
 * builds a form-body request to the device code path with the environment's client id, the device
 * name and a yes/no client-bound flag. ResponseTransformer decodes the body into either the
 * success shape or the error shape, and ResultTransformer maps a success to DeviceCode or hands
 * the error to BackendErrorThrower, tracking an analytics event in both cases. The BackendRequest
 * base class chains these steps, and run reports the outcome after the base run finishes.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.ErrorAwareResponseSerializer
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.readBodyString
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendErrorThrower
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import okhttp3.Request
import okhttp3.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

internal class GetDeviceCodeRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    private val backendReporter: AuthReporter,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<GetDeviceCodeRequest.Params, GetDeviceCodeRequest.Result, GetDeviceCodeRequest.ErrorResult, DeviceCode>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer,
) {

    /**
     * The base pipeline asks for this factory when it builds the request, and it returns the
     * injected one.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * The base pipeline runs first, then the same kotlin.Result, success or failure, goes to the
     * auth reporter and is returned unchanged.
     */
    override suspend fun run(params: Params): kotlin.Result<DeviceCode> {
        val result = super.run(params)
        backendReporter.reportAuthResult<DeviceCode>(result)
        return result
    }

    /**
     * clientBound is sent as the text "yes" or "no", and deviceName is passed to addFormField as
     * it is, even when null.
     */
    data class Params(
        val environment: Environment,
        val deviceName: String?,
        /**
         * Yes/No
         */
        val clientBound: Boolean,
    )

    /**
     * Shape of a successful JSON reply. Only verification_url may be absent and then defaults to
     * null, so a reply missing any of the other four fields fails decoding.
     */
    @Serializable
    data class Result(
        @SerialName("device_code")
        val deviceCode: String,
        @SerialName("user_code")
        val userCode: String,
        @SerialName("verification_url")
        val verificationUrl: String? = null,
        @SerialName("interval")
        val interval: Int,
        @SerialName("expires_in")
        val expiresIn: Int,
    )

    /**
     * Error reply shape, holding one BackendError under the "error" key.
     */
    @Serializable
    data class ErrorResult(
        val error: BackendError
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: Credentials,
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): Request {
            // Both the client credentials and the base URL are chosen from the environment in
            // params.
            val clientCredentials = masterCredentialsProvider.forEnvironment(params.environment)
            val request = requestCreator.createRequest(params.environment)
            return BodyRequestBuilder(request.baseUrl).apply {
                setPath("/1/device/code/")
                addFormField("client_id", clientCredentials.clientId)
                addFormField("device_name", params.deviceName)
                addFormField("client_bound", if (params.clientBound) "yes" else "no")
                // Shared backend query fields are added after the request-specific ones, just
                // before the request is built.
                commonBackendQuery.applyTo(this)
            }.buildRequest()
        }
    }

    class ResponseTransformer : BackendResponseParser<Result, ErrorResult> {
        override fun parseResponse(response: Response): ApiResponse<Result, ErrorResult> {
            // The whole body is read into a string before decoding.
            val json = response.readBodyString()
            // ErrorAwareResponseSerializer decides between the success and error shapes. The cast
            // restores the generic types of the decoded value.
            @Suppress("UNCHECKED_CAST")
            return BackendJson.instance.decodeFromString(
                ErrorAwareResponseSerializer<Result, ErrorResult>(
                    serializer(),
                    serializer(),
                ), json
            ) as ApiResponse<Result, ErrorResult>
        }
    }

    internal class ResultTransformer(
        private val appAnalyticsTracker: AnalyticsTracker,
    ) : BackendResultTransformer<Params, Result, ErrorResult, DeviceCode> {
        override fun transform(
            params: Params,
            result: ApiResponse<Result, ErrorResult>,
        ): DeviceCode {
            // No DeviceCode is built from an error reply, because the Error branch ends in
            // BackendErrorThrower.
            return when (result) {
                is ApiResponse.Ok -> {
                    appAnalyticsTracker.track(
                        AnalyticsEvent.DeviceAuthEvent.DEVICE_CODE_SUCCESS,
                        emptyMap(),
                    )
                    // Each field of the reply is copied one to one into DeviceCode.
                    result.response.run {
                        DeviceCode(
                            interval = interval,
                            expiresIn = expiresIn,
                            deviceCode = deviceCode,
                            userCode = userCode,
                            verificationUrl = verificationUrl,
                        )
                    }
                }
                is ApiResponse.Error -> {

                    // The error is tracked with success "0" and the error's string form before it
                    // is thrown, so the event is recorded even though the call then fails.
                    appAnalyticsTracker.track(
                        AnalyticsEvent.DeviceAuthEvent.DEVICE_CODE_ERROR,
                        mapOf(
                            "success" to "0",
                            "error" to result.errorResponse.error.toString()
                        )
                    )
                    BackendErrorThrower.throwError(result.errorResponse.error)
                }
            }
        }
    }
}
