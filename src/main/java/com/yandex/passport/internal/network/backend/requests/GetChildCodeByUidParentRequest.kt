/*
 * Asks the backend for an authorization code for a child account, authorized by the parent's
 * master token. RequestFactory builds a form request against the environment's base URL. The
 * inherited BackendRequest sends it and decodes the body with the Response or ErrorResponse
 * serializer. ResultTransformer then turns the resulting ApiResponse into an AuthCode, or throws
 * when the backend reports an error.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendErrorThrower
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

internal class GetChildCodeByUidParentRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<GetChildCodeByUidParentRequest.Params, GetChildCodeByUidParentRequest.Response, ErrorResponse, AuthCode>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpUseCase,
    backendQuery = SerializedBackendQuery(
        Response.serializer(),
        ErrorResponse.serializer()
    ),
    resultTransformer = resultTransformer,
) {
    /**
     * Hands the injected factory to the base class, which uses it to build every request this
     * class sends.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    data class Params(
        val masterToken: MasterToken,
        val environment: Environment,
        val credentials: ClientCredentials,
        val childUid: Uid,
    ) : AccountHolder {
        /**
         * Exposes the parent's master token as the account. It is the same token that
         * RequestFactory puts into the authorization header.
         */
        override fun getAccount(): MasterToken = masterToken
    }

    @Serializable
    data class Response(
        val status: String,
        @SerialName("authorization_code") val codeValue: String,
        @SerialName("expires_in") val expiresIn: Int = 600,
    )

    class ResultTransformer : BackendResultTransformer<Params, Response, ErrorResponse, AuthCode> {
        override fun transform(
            params: Params,
            result: ApiResponse<Response, ErrorResponse>
        ): AuthCode = when (result) {
            is ApiResponse.Ok -> {
                val response = result.response
                // The environment comes from the request params, not from the response. For
                // example, a body with authorization_code "abc" and no expires_in becomes
                // AuthCode(600, params.environment, "abc").
                AuthCode(response.expiresIn, params.environment, response.codeValue)
            }

            is ApiResponse.Error -> {
                val errorResponse = result.errorResponse
                val errors = errorResponse.errors
                // Only the first backend error is passed to BackendErrorThrower; any later entries
                // are ignored. If the list is empty, or throwError returns without throwing,
                // control falls through to the next statement.
                errors.firstOrNull()?.let { error ->
                    BackendErrorThrower.throwError(error)
                }
                // error() throws IllegalStateException, so this branch never yields an AuthCode.
                error("Internal error: Can't throw exception for error list $errors")
            }
        }
    }

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The base URL is looked up per environment, so the same params always target the host
            // of their environment.
            val baseUrl = requestCreator.createRequest(params.environment).baseUrl

            return BodyRequestBuilder(baseUrl).apply {
                setPath("/1/bundle/family/get_neochild_code/")

                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.valueOrDash}")

                addFormField("client_id", params.credentials.clientId)
                addFormField("client_secret", params.credentials.clientSecret)
                // The child's numeric uid is sent as its decimal string.
                addFormField("neochild_uid", params.childUid.value.toString())

                // The shared query is applied last, adding its common fields to this same builder
                // before the request is built.
                with(commonBackendQuery) {
                    applyTo(this@apply)
                }
            }.buildRequest()
        }
    }
}
