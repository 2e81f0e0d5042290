package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.ApiResponse
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.ErrorResponse
import com.yandex.passport.internal.network.backend.SerializedBackendQuery
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/** Reads an answer by its status: the result class on success, the error list otherwise. */
@Suppress("UNUSED_PARAMETER")
internal inline fun <reified R : Any> defaultBackendResponseParser(resultClass: KClass<R>): BackendResponseParser<R, ErrorResponse> =
    SerializedBackendQuery(serializer<R>(), ErrorResponse.serializer())

/** Turns a successful answer into another value; an error answer stays as it is. */
internal inline fun <T, E, R> ApiResponse<T, E>.mapSuccess(transform: (T) -> R): ApiResponse<R, E> = when (this) {
    is ApiResponse.Ok -> ApiResponse.Ok(transform(response))
    is ApiResponse.Error -> ApiResponse.Error(errorResponse)
}
