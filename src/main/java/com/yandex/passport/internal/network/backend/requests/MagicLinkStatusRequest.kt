/*
 * Asks the backend whether the magic link tied to a track has been confirmed, and returns that
 * flag together with any lite-account data in the reply. SerializedBackendQuery parses success
 * bodies into Result and failure bodies into ErrorResponse. ResultTransformer turns the first into
 * a MagicLinkStatusResponse and the second into a thrown exception. RequestFactory posts only the
 * track id plus the common query fields. fetchStatus wraps the suspending execute in runBlocking,
 * so it blocks its calling thread until the reply arrives.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.database.tables.AccountTableUtils
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import com.yandex.passport.internal.network.response.AuthResponse
import com.yandex.passport.internal.network.response.MagicLinkStatusResponse
import okhttp3.Request as HttpRequest
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest.Params
import util.toLiteDataValue
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

internal class MagicLinkStatusRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<Params, MagicLinkStatusRequest.Result, ErrorResponse, MagicLinkStatusResponse>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    backendQuery = SerializedBackendQuery(serializer(), ErrorResponse.serializer()),
    resultTransformer = resultTransformer
) {
    /**
     * lite_data_necessity may be missing from the reply. In that case liteData defaults to an
     * empty map, and every key lookup in the transformer returns null.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("magic_link_confirmed")
        val magicLinkConfirmed: Boolean,
        @SerialName("lite_data_necessity")
        val liteData: HashMap<String, String> = hashMapOf(),
    )

    /**
     * trackId names the flow whose status is asked for, and it is sent as the track_id form field.
     */
    data class Params(
        val environment: Environment,
        val trackId: String
    )

    class ResultTransformer :
        BackendResultTransformer<Params, Result, ErrorResponse, MagicLinkStatusResponse> {

        @Throws(Throwable::class)
        override fun transformResult(params: Params, result: ApiResponse<Result, ErrorResponse>): MagicLinkStatusResponse =
            when (result) {
                is ApiResponse.Ok -> {
                    val r = result.response as Result

                    // Each field is looked up by key in liteData. A missing key gives null, which
                    // is still passed through toLiteDataValue and resolveColumnType rather than
                    // skipped, so a reply holding only phone_number still builds an AuthResponse
                    // with all three fields.
                    val authResponse = AuthResponse(
                        phone = AccountTableUtils.resolveColumnType(r.liteData[PHONE_NUMBER_FIELD].toLiteDataValue()),
                        name = AccountTableUtils.resolveColumnType(r.liteData[NAME_FIELD].toLiteDataValue()),
                        password = AccountTableUtils.resolveColumnType(r.liteData[PASSWORD_FIELD].toLiteDataValue())
                    )

                    // The reply's status string is dropped; only the confirmation flag and the
                    // lite data reach the caller.
                    MagicLinkStatusResponse(
                        magicLinkConfirmed = r.magicLinkConfirmed,
                        authResponse = authResponse
                    )
                }
                is ApiResponse.Error -> {
                    val errorResponse = result.errorResponse as ErrorResponse

                    // Throws for the first error in the list
                    errorResponse.errors.forEach {
                        BackendError.throwExceptionFor(it)
                    }

                    // Throws IllegalStateException when the list is empty or no entry raised an
                    // exception, so an error response never produces a value.
                    error("Internal error: Can't throw exception for error list ${errorResponse.errors}")
                }
            }
    }

    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /** Blocking form for the Java pollers: the status of the track, or the failure thrown. */
    fun fetchStatus(environment: Environment, trackId: String): MagicLinkStatusResponse =
        runBlocking { execute(Params(environment, trackId)).getOrThrow() }

    /**
     * Unlike the cookie request, no client credentials or headers are added: the body holds
     * track_id plus whatever commonBackendQuery adds.
     */
    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): HttpRequest {
            val environment = params.environment

            // The environment only chooses the base URL here; the path and the fields are the same
            // for every environment.
            val baseUrlRequest = requestCreator.createRequest(environment)
            val request = BodyRequestBuilder(baseUrlRequest.baseUrl).apply {
                setPath("/1/bundle/mobile/magic_link/status/")
                addFormField("track_id", params.trackId)
                commonBackendQuery.applyTo(this)
            }

            return request.buildRequest()
        }
    }

    /**
     * Keys for reading the liteData map. A key the backend does not use inside lite_data_necessity
     * is simply looked up as null.
     */
    companion object {
        private val PHONE_NUMBER_FIELD = "phone_number"
        private val NAME_FIELD = "name"
        private val PASSWORD_FIELD = "password"
    }
}
