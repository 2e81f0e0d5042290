/*
 * The two defaults call each other, so an implementation must override one. BackendRequest calls
 * transform with the request's parameters and the parsed answer.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.ApiResponse

/**
 * Turns a parsed backend answer into the request's result, throwing for the backend's errors.
 * Implementing either method serves both names.
 */
interface BackendResultTransformer<P, R, E, F> {
    fun transform(params: P, result: ApiResponse<R, E>): F = transformResult(params, result)

    fun transformResult(params: P, result: ApiResponse<R, E>): F = transform(params, result)
}
