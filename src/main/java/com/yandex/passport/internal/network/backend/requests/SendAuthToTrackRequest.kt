/*
 * Sends a track id and an optional extra value to a prepare endpoint, authorized by a master
 * token, and reports the outcome per uid. RequestFactory builds the form request. The inherited
 * BaseBackendRequest runs it with a tombstone manager and decodes the body as Result or
 * ErrorResponse. The overridden run wraps the base call so that each result is reported before it
 * is returned.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.EmptyBackendResponseParser
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import kotlinx.serialization.Serializable
import okhttp3.Request

internal class SendAuthToTrackRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    private val backendReporter: AuthReporter,
    private val requestFactory: RequestFactory,
    masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : BaseBackendRequest<SendAuthToTrackRequest.Params, SendAuthToTrackRequest.Result, SendAuthToTrackRequest.Result>(
    dispatcherProvider = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    internalBackendQuery = SerializedBackendQuery(
        Result.serializer(),
        ErrorResponse.serializer()
    ),
    responseParser = EmptyBackendResponseParser(),
    masterTokenTombstoneManager = masterTokenTombstoneManager,
) {
    /**
     * The base class builds requests only through this injected factory.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val trackId: String,
        val uid: Uid,
        val extra: String?,
    ) : AccountHolder {
        /**
         * Supplies the master token as the account; RequestFactory also sends this same token in
         * the authorization header.
         */
        override fun getAccount(): MasterToken = masterToken
    }

    /**
     * Result serves as both the decoded response and the final result type, so callers get back
     * only the status string.
     */
    @Serializable
    data class Result(
        val status: String,
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            val baseUrl = requestCreator.createRequest(params.environment).baseUrl

            return BodyRequestBuilder(baseUrl).apply {
                setPath("/1/bundle/auth/x_token/prepare/")

                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.valueOrDash}")

                addFormField("track_id", params.trackId)
                // extra is nullable and is passed to the builder unchanged. The uid from params is
                // not sent in the request; it is used only for reporting.
                addFormField("selected_2fa_picture", params.extra)

                // The shared query is applied after the request-specific fields, on the same
                // builder.
                with(commonBackendQuery) {
                    applyTo(this@apply)
                }
            }.buildRequest()
        }
    }

    /**
     * Success and failure both arrive wrapped in kotlin.Result from the base run.
     */
    override suspend fun run(params: Params): kotlin.Result<Result> {
        val result = super.run(params)
        // Reporting runs on both outcomes, with the uid, track id and extra from params. The same
        // result object is then returned unchanged.
        backendReporter.reportUidRequest<Result>(result, params.uid, params.trackId, params.extra)
        return result
    }
}
