/*
 * execute wraps BaseOkHttpUseCase.run in a bounded retry loop. Only IOException failures are
 * retried; other exceptions and every HTTP response, error status codes included, come back at
 * once.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.coroutine.DispatcherProvider
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Runs a request through [BaseOkHttpUseCase], trying again while the failure is an I/O error.
 */
class OkHttpRequestUseCase(
    private val coroutineDispatchers: DispatcherProvider,
    private val baseOkHttpUseCase: BaseOkHttpUseCase,
) {

    @JvmName("execute")
    suspend fun execute(request: Request): Result<Response> =
        withContext(coroutineDispatchers.getIoDispatcher()) {
            var result = baseOkHttpUseCase.run(request)
            var attempt = 1
            // With MAX_ATTEMPTS 3 there are at most three calls: IOException, IOException, then
            // whatever the third one returns. There is no pause between attempts.
            while (attempt < MAX_ATTEMPTS && result.exceptionOrNull() is IOException) {
                attempt++
                result = baseOkHttpUseCase.run(request)
            }
            result
        }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
