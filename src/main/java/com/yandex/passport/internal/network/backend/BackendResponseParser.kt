/*
 * The four defaults call each other in a ring: parseResponse, parse, transform, transformResponse,
 * then back to parseResponse. An implementation must override at least one, or any call recurses
 * until the stack overflows. BackendRequest always enters through parseResponse.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.ApiResponse
import okhttp3.Response
import java.io.IOException

/**
 * Reads a backend HTTP response into a success or an error body. The requests name the one method
 * they implement differently; each name hands on to the next, so implementing any one serves all.
 */
interface BackendResponseParser<R, E> {
    @Throws(IOException::class)
    fun parseResponse(response: Response): ApiResponse<R, E> = parse(response)

    @Throws(IOException::class)
    fun parse(response: Response): ApiResponse<R, E> = transform(response)

    @Throws(IOException::class)
    fun transform(response: Response): ApiResponse<R, E> = transformResponse(response)

    @Throws(IOException::class)
    fun transformResponse(response: Response): ApiResponse<R, E> = parseResponse(response)
}
