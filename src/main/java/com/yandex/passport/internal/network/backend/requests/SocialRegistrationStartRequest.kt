/*
 * Sends the social registration start call for an account that holds a master token, and turns the
 * backend reply into a registration response. The base request class asks RequestFactory for an
 * HTTP request, decodes the body with the Result and ErrorResponse serializers, and passes the
 * decoded ApiResponse to ResultTransformer. A success yields the track id, the person's names and
 * the account state. A failure ends in an exception rather than a return value.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendErrorThrower
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import com.yandex.passport.internal.network.response.SocialRegistrationStartResponse as RegistrationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

/**
 * The serializer pair decodes a success body into Result and a failure body into ErrorResponse
 * before the transformer sees them.
 */
internal class SocialRegistrationStartRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    requestFactory: RequestFactory
) : BackendRequest<SocialRegistrationStartRequest.Params, SocialRegistrationStartRequest.Result, ErrorResponse, RegistrationResponse>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedBackendQuery(serializer<Result>(), ErrorResponse.serializer()),
    resultTransformer
) {
    private val requestFactory: RequestFactory = requestFactory
    /**
     * The base class calls this to get the factory passed into the constructor.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> {
        return requestFactory
    }

    /**
     * The environment selects the base URL, the language fills the language header and the master
     * token fills the authorization header.
     */
    data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val language: String
    )

    /**
     * Status and trackId have no defaults, so a reply without them fails to decode. A missing
     * state becomes an empty string, which is passed on as accountState.
     */
    @Serializable
    data class Result(
        val status: String,
        val account: SocialRegistrationStartRequest.Account? = null,
        @SerialName("track_id") val trackId: String,
        val state: String = ""
    )

    /**
     * A missing account or person leaves both names null in the response.
     */
    @Serializable
    data class Account(
        val person: Person? = null
    )

    @Serializable
    data class Person(
        val firstname: String? = null,
        val lastname: String? = null
    )

    class ResultTransformer : BackendResultTransformer<Params, Result, ErrorResponse, RegistrationResponse> {
        override fun transform(params: Params, result: ApiResponse<Result, ErrorResponse>): RegistrationResponse {
            return when (result) {
                is ApiResponse.Ok -> result.response.let {
                    // The status field is decoded but not copied into the response.
                    RegistrationResponse(
                        trackId = it.trackId,
                        firstName = it.account?.person?.firstname,
                        lastName = it.account?.person?.lastname,
                        accountState = it.state
                    )
                }
                is ApiResponse.Error -> {
                    val errors: List<BackendError> = result.errorResponse.errors
                    // Throws for the first reported error; an empty list is an internal error
                    for (error in errors) {
                        BackendErrorThrower.throwError(error)
                    }
                    // Reached when the error list is empty, or when no throwError call threw.
                    throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
                }
            }
        }
    }

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): Request {
            // Only the base URL of the environment-specific request is used; the path is set
            // below.
            val url = requestCreator.createRequest(params.environment).baseUrl
            val builder = BodyRequestBuilder(url)
            builder.setPath("/1/bundle/complete/submit/")
            builder.addHeader("Ya-Client-Accept-Language", params.language)
            // The header value is the word OAuth, a space, then the token value.
            builder.addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.requireValue()}")
            builder.addFormField("can_handle_neophonish", "true")
            // Common query fields are added after this request's own headers and form field, just
            // before the request is built.
            commonBackendQuery.applyTo(builder)
            return builder.buildRequest()
        }
    }
}
