/*
 * Asks the backend to check a phone number for call-based confirmation and turns the reply into a
 * PhoneNumberValidation. The base BackendRequest builds the request through RequestFactory. It
 * decodes the body with SerializedBackendQuery, using the Result serializer for success and the
 * ErrorResponse serializer for failures, then passes the resulting ApiResponse to
 * ResultTransformer. A success becomes a PhoneNumberValidation holding the international number
 * and the two call flags. A failure is raised as an exception built from the first backend error.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.entities.PhoneNumberValidation
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

@OptIn(InternalSerializationApi::class)
internal class ValidatePhoneNumberRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<ValidatePhoneNumberRequest.Params, ValidatePhoneNumberRequest.Result, ErrorResponse, PhoneNumberValidation>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedBackendQuery(ValidatePhoneNumberRequest.Result::class.serializer(), ErrorResponse.serializer()),
    resultTransformer
) {
    /**
     * Returns the injected factory so that the base class can build each request.
     */
    override fun getRequestFactory() = requestFactory

    /**
     * trackId is nullable and is handed to the form builder as is.
     */
    data class Params(val environment: Environment, val trackId: String?, val phoneNumber: String)

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            val jsonRequest = requestCreator.createRequest(params.environment)
            val bodyRequestBuilder = BodyRequestBuilder(jsonRequest.baseUrl).apply {
                addRelativePath("/1/bundle/mobile/validate/phone_number/")
                addFormField("track_id", params.trackId)
                addFormField("phone_number", params.phoneNumber)
                // This flag is sent with every request, so the backend always checks the number
                // for calls.
                addFormField("validate_for_call", "true")
            }
            commonBackendQuery.applyTo(bodyRequestBuilder)
            return bodyRequestBuilder.buildRequest()
        }
    }

    /**
     * Success body: each property is read from the JSON key named in its SerialName, and
     * phone_number is a nested object.
     */
    @Serializable
    internal data class Result(
        @SerialName("status") val status: String,
        @SerialName("phone_number") val phoneNumber: PhoneNumber,
        @SerialName("valid_for_call") val validForCall: Boolean,
        @SerialName("valid_for_flash_call") val validForFlashCall: Boolean
    )

    /**
     * Only the international key is read from the nested phone_number object.
     */
    @Serializable
    data class PhoneNumber(
        @SerialName("international") val international: String
    )

    class ResultTransformer : BackendResultTransformer<Params, Result, ErrorResponse, PhoneNumberValidation> {
        override fun transform(params: Params, result: ApiResponse<Result, ErrorResponse>): PhoneNumberValidation {
            return when (result) {
                is ApiResponse.Ok -> {
                    // The cast narrows the generic response to this request's Result so that its
                    // fields can be read.
                    val successResult = result.response as Result
                    PhoneNumberValidation(
                        successResult.phoneNumber.international,
                        successResult.validForCall,
                        successResult.validForFlashCall
                    )
                }
                is ApiResponse.Error -> {
                    // The backend may report several errors, but only the first one is turned into
                    // an exception.
                    val backendErrorList = result.errorResponse.errors
                    // An error reply with an empty list has nothing to raise, so it ends in an
                    // IllegalStateException that includes the list.
                    val error = backendErrorList.firstOrNull()
                        ?: throw IllegalStateException("Internal error: Can't throw exception for error list $backendErrorList")
                    // This branch still type-checks as PhoneNumberValidation only because this
                    // call never returns normally.
                    BackendError.throwException(error)
                }
            }
        }
    }
}
