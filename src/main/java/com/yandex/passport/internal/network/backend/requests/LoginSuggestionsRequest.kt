/*
 * Requests login suggestions for a registration track, sending the typed login, the language and
 * the first and last names as form fields. The overridden execute turns blank names into null and
 * then delegates to BackendRequest. BackendRequest builds the HTTP request through RequestFactory,
 * and SerializedBackendQuery decodes a success into Result or a failure into ErrorResponse.
 * LoginSuggestionsResultTransformer then either unwraps the logins or throws for the backend
 * error.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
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
import kotlinx.serialization.Serializable
import okhttp3.Request

internal class LoginSuggestionsRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: LoginSuggestionsResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<LoginSuggestionsRequest.Params, LoginSuggestionsRequest.Result, ErrorResponse, LoginSuggestionsRequest.LoginSuggestions>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    backendQuery = SerializedBackendQuery(
        resultDeserializer = Result.serializer(),
        errorDeserializer = ErrorResponse.serializer()
    ),
    resultTransformer = resultTransformer
) {
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * Blank names become null, so a firstName of "  " is treated like a missing one. Non-blank
     * names pass through untrimmed, and copy leaves the caller's Params unchanged.
     */
    override suspend fun execute(params: Params): kotlin.Result<LoginSuggestions> =
        super.execute(
            params.copy(
                firstName = params.firstName?.takeIf { it.isNotBlank() },
                lastName = params.lastName?.takeIf { it.isNotBlank() }
            )
        )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): Request {
            val baseUrl = requestCreator.createRequest(params.environment).baseUrl

            return BodyRequestBuilder(baseUrl).apply {
                path(RequestPath);

                // login, firstName and lastName may be null here, and a name that was blank has
                // already been nulled by execute.
                addFormField("track_id", params.trackId)
                addFormField("login", params.login)
                addFormField("language", params.language)
                addFormField("firstname", params.firstName)
                addFormField("lastname", params.lastName)

                // The common backend query is applied last, after the request-specific fields.
                commonBackendQuery.applyTo(this)
            }.buildRequest()
        }

        companion object {
            internal const val RequestPath = "/1/suggest/login/"
        }
    }

    /**
     * An Ok response is unwrapped into LoginSuggestions with status dropped, while an Error
     * response never yields a value and always ends in a throw.
     */
    class LoginSuggestionsResultTransformer : BackendResultTransformer<Params, Result, ErrorResponse, LoginSuggestions> {
        override fun transform(
            params: Params,
            result: ApiResponse<Result, ErrorResponse>
        ): LoginSuggestions = when (result) {
            is ApiResponse.Ok -> LoginSuggestions(result.response.logins)

            is ApiResponse.Error -> {
                val errors = result.errorResponse.errors

                if (errors.isNotEmpty()) {
                    // Only the first backend error is converted: for errors [a, b], the exception
                    // comes from a, and b is ignored.
                    BackendErrorThrower.throwError(errors.first())
                }

                // This is reached with an empty error list, and the message includes the list so
                // it can be inspected.
                throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
            }
        }
    }

    /**
     * Wire format of a successful reply, of which the transformer reads only logins.
     */
    @Serializable
    data class Result internal constructor(
        val status: String,
        val logins: List<String>
    )

    /**
     * The internal constructor keeps code outside this module from creating Params, and login and
     * both names are optional.
     */
    data class Params internal constructor(
        val environment: Environment,
        val trackId: String,
        val login: String?,
        val language: String,
        val firstName: String?,
        val lastName: String?
    )

    /**
     * Value handed back to callers of execute inside kotlin.Result.
     */
    data class LoginSuggestions internal constructor(
        val logins: List<String>
    )
}
