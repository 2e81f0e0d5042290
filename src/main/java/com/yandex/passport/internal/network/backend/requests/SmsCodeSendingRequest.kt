/*
 * Asks the backend to send a phone confirmation code and turns its reply into an SmsSendResult.
 * The base BackendRequest parses replies into Result or ErrorResponse through the serialized
 * query. It builds the HTTP request from Params with RequestFactory and passes the parsed
 * ApiResponse to ResultTransformer. A successful reply becomes a Success with code length, resend
 * deadline and calling template. An error reply becomes AlreadyConfirmed or a thrown exception.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.entities.ConfirmMethod
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendErrorThrower
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import com.yandex.passport.internal.network.response.SmsSendResult
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

internal class SmsCodeSendingRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<SmsCodeSendingRequest.Params, SmsCodeSendingRequest.Result, ErrorResponse, SmsSendResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    backendQuery = SerializedBackendQuery(serializer<Result>(), ErrorResponse.serializer()),
    resultTransformer = resultTransformer,
) {
    /**
     * Returns the injected factory, so the base class builds every request of this type through
     * RequestFactory.createRequest.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * phoneNumber and country are nullable and go straight into form fields, while authBySms only
     * selects the endpoint path.
     */
    internal data class Params(
        val environment: Environment,
        val trackId: String,
        val phoneNumber: String?,
        val language: String,
        val country: String?,
        val packageName: String,
        val confirmMethod: ConfirmMethod,
        val authBySms: Boolean
    )

    /**
     * Only status is required in the reply, and missing fields fall back to 0, null and -1.
     */
    @Serializable
    internal data class Result(
        @SerialName("status") val status: String,
        @SerialName("deny_resend_until") val denyResendUntil: Long = 0,
        @SerialName("calling_number_template") val callingNumberTemplate: String? = null,
        @SerialName("code_length") val codeLength: Int = -1,
    )

    class ResultTransformer : BackendResultTransformer<Params, Result, ErrorResponse, SmsSendResult> {
        override fun transformResult(params: Params, result: ApiResponse<Result, ErrorResponse>): SmsSendResult {
            return when (result) {
                is ApiResponse.Ok -> {
                    with(result.response) {
                        // The backend sends the resend deadline in seconds and it is converted to
                        // milliseconds, so 120 becomes 120000, while the default 0 stays 0.
                        val denyResendUntil = TimeUnit.SECONDS.toMillis(denyResendUntil)
                        SmsSendResult.Success(codeLength, denyResendUntil, callingNumberTemplate)
                    }
                }
                is ApiResponse.Error -> with(result.errorResponse.errors) {
                    when {
                        // Only the first error is compared, so if the already-confirmed code
                        // appears later in the list it goes through the loop below instead. An
                        // empty list also goes to the else branch.
                        firstOrNull() == BackendError.PHONE_NUMBER_ALREADY_CONFIRMED_ERROR -> SmsSendResult.AlreadyConfirmed()
                        else -> {
                            // Throws the exception mapped from the first error, if any
                            for (backendError in this) {
                                // If throwError returns without throwing for an error, the loop
                                // moves on to the next one.
                                BackendErrorThrower.throwError(backendError)
                            }
                            // Reached when the error list is empty or no error in it caused a
                            // throw, and error() then throws IllegalStateException with the list
                            // in its message.
                            error("Internal error: Can't throw exception for error list $this")
                        }
                    }
                }
            }
        }
    }

    internal class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): okhttp3.Request {
            val environment = params.environment
            // The holder supplies the base URL that matches the requested environment.
            val jsonHolder = requestCreator.createRequest(environment)

            val backendRequest = BodyRequestBuilder(jsonHolder.baseUrl)
            // authBySms picks the tracked secure submit endpoint, and otherwise the plain confirm
            // submit endpoint is used.
            backendRequest.setPath(
                if (params.authBySms) {
                    "/1/bundle/phone/confirm_tracked_secure/submit/"
                } else {
                    "/1/bundle/phone/confirm/submit/"
                }
            )

            backendRequest.addFormField("track_id", params.trackId)
            backendRequest.addFormField("number", params.phoneNumber)
            backendRequest.addFormField("display_language", params.language)
            backendRequest.addFormField("country", params.country)
            backendRequest.addFormField("gps_package_name", params.packageName)
            backendRequest.addFormField("confirm_method", params.confirmMethod.value)

            // The shared query parameters are applied after the form fields and before the request
            // is built.
            commonBackendQuery.applyTo(backendRequest)

            return backendRequest.buildRequest()
        }
    }
}
