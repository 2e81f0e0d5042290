/*
 * Builds and runs an authenticated backend call that returns the family members linked to an
 * account. The caller supplies Params with a master token and an environment, and RequestFactory
 * turns them into an HTTP request. The base request class sends it and decodes the JSON body into
 * Result, or into ErrorResponse for errors. Result serves as both the decoded type and the
 * returned type. Member entries are serializable for the response and parcelable so they can be
 * passed between Android components.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcelable
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.EmptyBackendResponseParser
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

/**
 * Fetches info about the family members of the account identified by the master token.
 */
internal class GetChildrenInfoRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory,
    masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : BaseBackendRequest<GetChildrenInfoRequest.Params, GetChildrenInfoRequest.Result, GetChildrenInfoRequest.Result>(
    dispatcherProvider = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    internalBackendQuery = SerializedBackendQuery(serializer<Result>(), ErrorResponse.serializer()),
    responseParser = EmptyBackendResponseParser(),
    masterTokenTombstoneManager = masterTokenTombstoneManager
) {
    /**
     * Hands the base class the injected factory, so all request construction stays in
     * RequestFactory.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        /**
         * Resolves the environment's base URL first, then adds the path, the authorization header,
         * the avatar size and the shared query parameters before building.
         */
        override suspend fun createRequest(params: Params): Request {
            val host = requestCreator.createRequest(params.environment)
            val builder = RequestBuilder(host.baseUrl)
            builder.addRelativePath("/1/bundle/family/children_info/")
            // The master token is sent in this header as an OAuth credential, not as a query
            // parameter.
            builder.addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.getValueOrDash()}")
            builder.addQueryParameter("avatar_size", "islands-300")
            // Adds the query parameters shared by backend calls to this same builder.
            commonBackendQuery.applyTo(builder)
            return builder.buildRequest()
        }
    }

    data class Params(
        val masterToken: MasterToken,
        val environment: Environment
    ) : AccountHolder {
        /**
         * Implements AccountHolder by returning the master token that signs the request.
         */
        override fun getAccount(): MasterToken = masterToken
    }

    /**
     * Neither field has a default, so a response missing either one fails to decode.
     */
    @Serializable
    data class Result(
        val status: String,
        val members: List<Member>,
    )

    /**
     * Only uid, isChild and hasPlus must be present in the JSON. A missing name or login falls
     * back to an empty string, and a missing avatar falls back to null.
     */
    @Parcelize
    @Serializable
    data class Member(
        val uid: Long,
        @SerialName("is_child") val isChild: Boolean,
        @SerialName("has_plus") val hasPlus: Boolean,
        @SerialName("display_login") val displayLogin: String = "",
        @SerialName("display_name") val displayName: String = "",
        @SerialName("public_name") val publicName: String = "",
        @SerialName("avatar_url") val avatarUrl: String? = null,
    ) : Parcelable
}
