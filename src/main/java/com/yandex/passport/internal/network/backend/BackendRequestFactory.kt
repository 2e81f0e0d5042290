/*
 * createRequest is suspending, so building a request may wait on other work. BackendRequest calls
 * it on the IO dispatcher.
 */
package com.yandex.passport.internal.network.backend

import okhttp3.Request

/**
 * Builds the HTTP request of one backend call from its parameters.
 */
interface BackendRequestFactory<P> {
    suspend fun createRequest(params: P): Request
}
