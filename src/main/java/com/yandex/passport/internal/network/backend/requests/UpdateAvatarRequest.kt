/*
 * Uploads an avatar image to the backend and reads back a status and the new avatar URL. The
 * inherited request flow gets its factory from getRequestFactory and decodes the JSON reply with
 * Result.serializer(). RequestFactory turns Params into an OkHttp multipart request: it takes the
 * base URL for the given environment, adds the change-avatar path, authorizes with the master
 * token, attaches the image bytes as a JPEG file part, and then applies the common backend query.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AuthReporter
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.UrlSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class UpdateAvatarRequest(
    coroutineDispatchers: DispatcherProvider,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: AuthReporter,
    private val requestFactory: RequestFactory
) : BackendRequest2<UpdateAvatarRequest.Params, UpdateAvatarRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    Result.serializer(),
) {
    /**
     * Returns the injected factory, so every call builds requests with the same base-URL resolver
     * and common query.
     */
    override fun getRequestFactory(): RequestFactory = requestFactory

    data class Params(
        val environment: Environment,
        val masterTokenValue: String,
        val avatarBody: ByteArray,
    ) {
        // Equality ignores the environment and compares the avatar bytes by content.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Params

            if (masterTokenValue != other.masterTokenValue) return false
            // ByteArray equals compares identity, so two copies of the same image would differ
            // without contentEquals.
            if (!avatarBody.contentEquals(other.avatarBody)) return false

            return true
        }

        /**
         * Uses the same two fields as equals, hashing the bytes by content, so equal Params always
         * hash equally.
         */
        override fun hashCode(): Int {
            var result = masterTokenValue.hashCode()
            result = 31 * result + avatarBody.contentHashCode()
            return result
        }
    }

    @Serializable
    data class Result(
        @SerialName("status") val status: String,
        @SerialName("avatar_url") @Serializable(with = UrlSerializer::class) val avatarUrl: Url
    )

    class RequestFactory(
        private val requestCreator: BaseUrlRequestFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The host comes from the environment, so each environment targets its own backend.
            val url = requestCreator.createRequest(params.environment).baseUrl
            val builder = FormRequestBuilder(url)
            builder.addRelativePath("/2/change_avatar/")
            // A token "abc" is sent as "OAuth abc".
            builder.addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterTokenValue}")
            builder.addFormField("default", "true")

            val mediaType = "image/jpeg".toMediaTypeOrNull()

            val body: RequestBody = params.avatarBody.toRequestBody(mediaType)
            // The raw bytes go in the form part "file" with filename avatar.jpg and are labelled
            // image/jpeg.
            val part = MultipartBody.Part.createFormData("file", "avatar.jpg", body)
            builder.formBuilder.addPart(part)

            commonBackendQuery.applyTo(builder)
            return builder.buildRequest()
        }
    }
}
