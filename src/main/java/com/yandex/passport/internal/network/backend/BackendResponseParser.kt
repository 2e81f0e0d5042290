package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.ApiResponse
import okhttp3.Response

/**
 * Reads a backend HTTP response into a success or an error body. The requests name the one method
 * they implement differently; each name hands on to the next, so implementing any one serves all.
 */
interface BackendResponseParser<R, E> {
    fun parseResponse(response: Response): ApiResponse<R, E> = parse(response)

    fun parse(response: Response): ApiResponse<R, E> = transform(response)

    fun transform(response: Response): ApiResponse<R, E> = transformResponse(response)

    fun transformResponse(response: Response): ApiResponse<R, E> = parseResponse(response)
}
