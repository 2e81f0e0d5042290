/*
 * Sends a password login to the backend's mobile password endpoint and turns the reply into a
 * PasswordAuthResult or a thrown exception. RequestFactory builds a form request from Params, and
 * the base class runs it and decodes the body through SerializedBackendQuery. On success,
 * ResponseJsonTransformer first regroups the flat JSON so that UserInfoSerializer receives every
 * non-account field as one object; error bodies decode into ErrorResponse. ResultTransformer then
 * maps success into tokens, user info and optional payment arguments, and maps errors into
 * specific exceptions.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BodyRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.entities.ClientToken as ClientAccessToken
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendErrorHandler
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import com.yandex.passport.internal.network.exception.CaptchaRequiredException
import com.yandex.passport.internal.network.exception.OtdException
import com.yandex.passport.internal.network.exception.TotpException
import com.yandex.passport.internal.network.response.PasswordAuthResult
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer
import okhttp3.Request

/**
 * Binds the base class's type parameters: Params goes in, Response or ErrorResponse is decoded,
 * and PasswordAuthResult comes out of the ResultTransformer.
 */
internal class AuthorizeByPasswordRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<AuthorizeByPasswordRequest.Params, AuthorizeByPasswordRequest.Response, AuthorizeByPasswordRequest.ErrorResponse, PasswordAuthResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedBackendQuery(ResponseJsonTransformer(), serializer<ErrorResponse>()),
    resultTransformer
) {
    /**
     * Returns the injected factory unchanged, so the base class builds every request from it.
     */
    override fun getRequestFactory(): BackendRequestFactory<Params> = requestFactory

    /**
     * Используется в качестве передаваемого в обработчик context
     */
    internal data class Params(
        val environment: Environment,
        val trackId: String,
        val password: String,
        val avatarUrl: String?,
        val captchaAnswer: String?,
        val clientId: String,
        val passwordSource: String
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The base URL comes from params.environment, so each environment reaches its own
            // host.
            val jsonHolder = requestCreator.createRequest(params.environment)
            val requestBuilder = BodyRequestBuilder(jsonHolder.baseUrl).apply {
                addRelativePath("/1/bundle/mobile/auth/password/")
                addFormField("track_id", params.trackId)
                addFormField("password", params.password)
                // When avatarUrl is null, no avatar_url field is added at all.
                if (params.avatarUrl != null) {
                    addFormField("avatar_url", params.avatarUrl)
                }
                // Unlike avatar_url, this field has no null check, so a null captchaAnswer is
                // passed to BodyRequestBuilder as is.
                addFormField("captcha_answer", params.captchaAnswer)
                addFormField("password_source", params.passwordSource)
            }
            // Shared query fields are added after the endpoint's own fields and before the request
            // is built.
            commonBackendQuery.applyTo(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    /**
     * userInfo has no SerialName and no default, so it is read from the synthetic "userInfo" key
     * that ResponseJsonTransformer adds. Decoding the raw server JSON without that transformer
     * fails on the missing field.
     */
    @Serializable
    data class Response(
        val status: String,
        @SerialName("x_token") val xToken: String? = null,
        @SerialName("access_token") val accessToken: String? = null,
        @SerialName("payment_auth_url") val paymentAuthUrl: String? = null,
        @SerialName("payment_auth_context_id") val paymentAuthContextId: String? = null,
        @SerialName("payment_auth_app_ids") val paymentAuthAppIds: List<String> = listOf(),
        @Serializable(with = UserInfoSerializer::class) val userInfo: UserInfo
    )

    /**
     * Encoding delegates to UserInfo's generated serializer. Decoding instead passes the raw JSON
     * text to UserInfo.create, together with the time of decoding.
     */
    internal class UserInfoSerializer : KSerializer<UserInfo> {

        override val descriptor = UserInfo.Companion.serializer().descriptor

        private val clock = TimeUtils()

        override fun serialize(encoder: Encoder, value: UserInfo) =
            UserInfo.Companion.serializer().serialize(encoder, value)

        override fun deserialize(decoder: Decoder): UserInfo {
            // Only a JsonDecoder offers decodeJsonElement, so any other format fails here with
            // IllegalStateException.
            decoder as? JsonDecoder
                ?: throw IllegalStateException("Can be deserialized only by JSON")
            val json = decoder.decodeJsonElement()
            // The whole nested object is turned back into a string, so UserInfo.create sees
            // exactly the fields that the transformer moved.
            return UserInfo.create(json.toString(), null, clock.now())
        }
    }

    /**
     * Only errors is required; state and captcha_image_url default to null when absent.
     */
    @Serializable
    data class ErrorResponse(
        val errors: List<BackendError>,
        val state: String? = null,
        @SerialName("captcha_image_url") val captchaImageUrl: String? = null
    )

    class ResponseJsonTransformer : JsonTransformingSerializer<Response>(Response.serializer()) {

        // Top-level keys stay in place; every other field is moved into a nested "userInfo" object.
        override fun transformDeserialize(element: JsonElement): JsonElement {
            // Example: {"status":"ok","x_token":"t","k":1} becomes
            // {"status":"ok","x_token":"t","userInfo":{"k":1}}.
            val jsonObject = element.jsonObject
            val accountKeys = listOf(
                "status", "x_token", "access_token", "payment_auth_url", "payment_auth_context_id", "payment_auth_app_ids"
            )
            // The unchecked cast holds because filterValues has already dropped every null entry,
            // so only keys present in the response remain.
            @Suppress("UNCHECKED_CAST")
            val topLevelJson = (accountKeys.associateWith { jsonObject[it] }
                .filterValues { it != null } as Map<String, JsonElement>).toMutableMap()

            // Entries are matched by value, not by key: userInfo gets each entry whose value is
            // not among the kept account values.
            val userInfoJson = jsonObject.filterValues { it !in topLevelJson.values }
            topLevelJson["userInfo"] = JsonObject(userInfoJson)
            return JsonObject(topLevelJson)
        }
    }

    class ResultTransformer : BackendResultTransformer<Params, Response, ErrorResponse, PasswordAuthResult> {

        override fun transform(params: Params, result: ApiResponse<Response, ErrorResponse>): PasswordAuthResult {
            return when (result) {
                is ApiResponse.Ok -> {
                    val response = result.response
                    PasswordAuthResult(
                        masterToken = MasterToken(
                            when {
                                // Both an empty x_token and the "-" marker yield
                                // MasterToken(null). For example, "-" gives null, while "abc"
                                // gives MasterToken("abc").
                                response.xToken.isNullOrEmpty() -> null
                                response.xToken == "-" -> null
                                else -> response.xToken
                            }
                        ),
                        userInfo = response.userInfo,
                        clientToken = response.accessToken?.let { ClientAccessToken(it, params.clientId) },
                        paymentArguments = if (response.paymentAuthUrl != null && response.paymentAuthContextId != null) {
                            // Payment arguments are built only when both the URL and the context
                            // id are present. The app ids default to an empty list.
                            PaymentAuthArguments(
                                url = response.paymentAuthUrl,
                                contextId = response.paymentAuthContextId,
                                appIds = response.paymentAuthAppIds
                            )
                        } else {
                            null
                        }
                    )
                }
                is ApiResponse.Error -> {
                    val errorResponse = result.errorResponse
                    val errors = errorResponse.errors
                    when {
                        // A captcha error without an image URL does not match this case and falls
                        // through to the checks below.
                        errors.contains(BackendError.CAPTCHA_REQUIRED) && errorResponse.captchaImageUrl != null ->
                            throw CaptchaRequiredException(errorResponse.captchaImageUrl)
                        // The state is checked before the OTD error codes. If the errors list is
                        // empty, first() throws NoSuchElementException.
                        errorResponse.state == "rfc_totp" -> throw TotpException(errors.first().name)
                        errors.contains(BackendError.RFC_OTD_INVALID) || errors.contains(BackendError.OTD_EMPTY) ->
                            throw OtdException(errors.first().name)
                        else -> {
                            // The errors are passed to throwError in order, and the first one it
                            // throws for ends the loop.
                            for (error in errors) {
                                BackendErrorHandler.throwError(error)
                            }
                            // This line is reached only when throwError returns normally for every
                            // error, which includes the case of an empty list.
                            throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
                        }
                    }
                }
            }
        }
    }
}
