/*
 * run moves the blocking OkHttp execute onto the IO dispatcher and turns any thrown exception into
 * a failed Result instead of rethrowing it.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.coroutine.DispatcherProvider
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Executes one request on the shared client, off the caller's thread.
 */
open class BaseOkHttpUseCase(
    private val coroutineDispatchers: DispatcherProvider,
    private val okHttpClient: OkHttpClient,
) {

    @JvmName("run")
    suspend fun run(request: Request): Result<Response> =
        withContext(coroutineDispatchers.getIoDispatcher()) {
            // The Response is returned open, so the caller must close it, for example through
            // readBodyString.
            runCatching { okHttpClient.newCall(request).execute() }
        }
}
