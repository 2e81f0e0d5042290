/*
 * Fetches a signed-in account's short profile from the backend and turns it into a UserInfo,
 * optionally with account-completion status and child members. RequestFactory builds the request
 * from Params. It authenticates with the master token and sends the cached ETag, so an unchanged
 * profile can be answered with 304. ResponseTransformer turns a 304 into NotModifiedException;
 * otherwise it decodes the body and stamps it with the raw text, ETag and fetch time.
 * ResultTransformer maps success into Result and turns a backend error into a thrown exception.
 * All three are handed to BaseBackendRequest through the constructor along with dispatchers,
 * reporter and tombstone manager.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcelable
import apiresponse.ApiResponseUtils
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.common.network.readBodyString
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.entities.AccountInfo as Partitions
import com.yandex.passport.internal.entities.AccountInfoSerializer
import com.yandex.passport.api.UidList
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.BackendJson as JsonHolder
import com.yandex.passport.common.network.StatusAwareResponseSerializer
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest
import com.yandex.passport.internal.network.backend.throwBackendError
import com.yandex.passport.internal.network.exception.NotModifiedException
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.Serializable
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import okhttp3.Request
import java.io.IOException

/**
 * Only the request factory is kept as a field here; every other collaborator goes straight to
 * BaseBackendRequest.
 */
internal class GetUserInfoRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultTransformer,
    masterTokenTombstoneManager: MasterTokenTombstoneManager,
    private val requestFactory: RequestFactory
) : BaseBackendRequest<GetUserInfoRequest.Params, GetUserInfoRequest.Response, GetUserInfoRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer,
    masterTokenTombstoneManager
) {
    override fun getRequestFactory(): BackendRequestFactory<Params> {
        return requestFactory
    }

    /**
     * The master token serves twice: as the OAuth credential in the request and, through
     * AccountHolder, as the account the call belongs to.
     */
    internal data class Params(
        val masterToken: MasterToken,
        val environment: Environment,
        val needChildren: Boolean,
        val needCompletionStatus: Boolean,
        val language: String?,
        val eTag: String?
    ) : AccountHolder {
        /**
         * Exposes the same token sent in the Authorization header, so the account reported here
         * always matches the one authenticated.
         */
        override fun getAccount(): MasterToken = masterToken
    }

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        /**
         * Builds the request in a fixed order: the environment's base URL, then the path, headers,
         * request-specific query parameters and finally the shared backend query.
         */
        override suspend fun createRequest(params: Params): Request {
            val baseUrl = requestCreator.createRequest(params.environment).baseUrl
            val requestBuilder = RequestBuilder(baseUrl)
            requestBuilder.addRelativePath("/1/bundle/account/short_info/")
            // The raw master token follows the literal "OAuth " scheme prefix.
            requestBuilder.addHeader("Authorization", "OAuth " + params.masterToken.value)
            // A non-null eTag lets the server reply 304 when the profile is unchanged;
            // ResponseTransformer turns that reply into NotModifiedException.
            requestBuilder.addHeader("If-None-Match", params.eTag)
            // With no language the parameter is left off entirely rather than sent empty.
            if (params.language != null) {
                requestBuilder.addQueryParameter("language", params.language)
            }
            requestBuilder.addQueryParameter("avatar_size", "islands-300")
            // Both flags only ever add the parameter as "true"; a false flag omits it, so the
            // server never sees an explicit "false".
            if (params.needChildren) {
                requestBuilder.addQueryParameter("need_children", "true")
            }
            if (params.needCompletionStatus) {
                requestBuilder.addQueryParameter("need_completion_status", "true")
            }

            // Applied last, after every request-specific parameter has been added.
            commonBackendQuery.applyTo(requestBuilder)

            return requestBuilder.buildRequest()
        }
    }

    /**
     * The injected clock supplies retrievalTime, so tests can fix the stamped time.
     */
    internal class ResponseTransformer(private val clock: TimeUtils) :
        BackendResponseParser<Response, ErrorResponse> {

        @Throws(NotModifiedException::class, IOException::class)
        override fun transformResponse(response: okhttp3.Response): ApiResponse<Response, ErrorResponse> {
            // A 304 is checked before the body is read, because a not-modified reply has no
            // profile to decode.
            if (response.code == 304) {
                throw NotModifiedException
            }
            // The body is read once as a string and reused both for decoding and as the raw body
            // stored on the parsed Response.
            val responseBodyString = response.readBodyString()

            // Attaches the raw body, the ETag and the retrieval time to the parsed response
            return ApiResponseUtils.wrap(
                JsonHolder.json.decodeFromString(StatusAwareResponseSerializer(Response.serializer(), ErrorResponse.serializer()), responseBodyString) as ApiResponse<Response, ErrorResponse>
            ) { parsed: Response ->
                parsed.copy(
                    body = responseBodyString,
                    eTag = response.header("ETag"),
                    retrievalTime = clock.currentTimeMillis()
                )
            }
        }
    }

    /**
     * A successful reply becomes a Result; an error reply never returns a value and always ends in
     * a thrown exception.
     */
    internal class ResultTransformer : BackendResultTransformer<Params, Response, ErrorResponse, Result> {

        override fun transformResult(params: Params, result: ApiResponse<Response, ErrorResponse>): Result {
            return when (result) {
                is ApiResponse.Ok -> {
                    // UserInfo takes its fields positionally after three fixed leading arguments,
                    // so reordering Response or UserInfo fields must keep this list aligned.
                    val r = result.response
                    val userInfo = UserInfo(
                        null, null, 0,
                        r.uid, r.displayName, r.normalizedDisplayLogin, r.primaryAliasType,
                        r.nativeDefaultEmail, r.avatarUrl, r.isAvatarEmpty,
                        r.socialProviderCode, r.hasPassword, r.yandexoidLogin,
                        r.isBetaTester, r.hasPlus, r.hasMusicSubscription, r.firstName, r.lastName,
                        r.birthday, r.xTokenIssuedAt, r.displayLogin, r.publicId, r.isChild,
                        r.machineReadableLogin, r.is2faEnabled, r.isSms2faEnabled, r.isRfc2faEnabled,
                        r.partitions, r.isPictureLoginForbidden, r.isXtokenTrusted
                    )
                    // completeStatus exists only when the reply has a "status" key. For example, a
                    // reply with is_complete true but no status gives a null completeStatus, and
                    // the completion flags are dropped.
                    Result(
                        UserInfo.withBodyETagAndRetrievalTime(userInfo, r.body, r.eTag, r.retrievalTime),
                        r.status?.let { CompleteStatusRequest.Result(it, r.isComplete, r.isCompletionAvailable, r.isCompletionRecommended, r.isCompletionRequired, r.completionUrl) },
                        r.members
                    )
                }
                is ApiResponse.Error -> {
                    // Only the first error is turned into an exception; any later ones are
                    // ignored.
                    val errors = result.errorResponse.errors
                    when {
                        // An error reply with an empty error list cannot be mapped to a backend
                        // error, so it fails with IllegalStateException instead.
                        errors.isNotEmpty() -> throwBackendError(errors.first())
                        else -> throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
                    }
                }
            }
        }
    }

    @Serializable
    @Parcelize
    internal data class Response(
        @Transient val body: String? = null,

        @Transient val eTag: String? = null,

        @Transient val retrievalTime: Long = 0,

        @SerialName("uid") val uid: Long,

        @SerialName("display_name") val displayName: String,

        @SerialName("normalized_display_login") val normalizedDisplayLogin: String? = null,

        @SerialName("primary_alias_type") val primaryAliasType: Int,

        @SerialName("native_default_email") val nativeDefaultEmail: String? = null,

        @SerialName("avatar_url") val avatarUrl: String,

        @SerialName("is_avatar_empty") val isAvatarEmpty: Boolean = false,

        @SerialName("social_provider") val socialProviderCode: String? = null,

        @SerialName("has_password") val hasPassword: Boolean = false,

        @SerialName("yandexoid_login") val yandexoidLogin: String? = null,

        @SerialName("is_beta_tester") val isBetaTester: Boolean = false,

        @SerialName("has_plus") val hasPlus: Boolean = false,

        @SerialName("has_music_subscription") val hasMusicSubscription: Boolean = false,

        @SerialName("firstname") val firstName: String? = null,

        @SerialName("lastname") val lastName: String? = null,

        @SerialName("birthday") val birthday: String? = null,

        @SerialName("x_token_issued_at") val xTokenIssuedAt: Int = 0,

        @SerialName("display_login") val displayLogin: String? = null,

        @SerialName("public_id") val publicId: String? = null,

        @SerialName("is_child") val isChild: Boolean = false,

        @SerialName("machine_readable_login") val machineReadableLogin: String? = null,

        @SerialName("is_2fa_enabled") val is2faEnabled: Boolean = false,

        @SerialName("is_sms_2fa_enabled") val isSms2faEnabled: Boolean = false,

        @SerialName("is_rfc_2fa_enabled") val isRfc2faEnabled: Boolean = false,

        @SerialName("partitions") val partitions: @Serializable(with = AccountInfoSerializer::class) @RawValue Partitions = UidList.Defaults.EMPTY,

        @SerialName("picture_login_forbidden") val isPictureLoginForbidden: Boolean = false,

        @SerialName("is_xtoken_trusted") val isXtokenTrusted: Boolean = false,

        @SerialName("status") val status: String? = null,

        @SerialName("is_complete") val isComplete: Boolean = false,

        @SerialName("is_completion_available") val isCompletionAvailable: Boolean = false,

        @SerialName("is_completion_recommended") val isCompletionRecommended: Boolean = false,

        @SerialName("is_completion_required") val isCompletionRequired: Boolean = false,

        @SerialName("completion_url") val completionUrl: String? = null,

        @SerialName("members") val members: List<GetChildrenInfoRequest.Member> = emptyList()
    ) : Parcelable

    @Serializable
    internal data class Result(
        @SerialName("user_info") @Contextual val userInfo: UserInfo,
        @SerialName("complete_status") val completeStatus: CompleteStatusRequest.Result? = null,
        @SerialName("members") val members: List<GetChildrenInfoRequest.Member> = emptyList()
    )
}
