/*
 * execute and invoke both run runSuspendImpl, which calls the wrapped useCase in a loop and
 * returns its first success or its last failure.
 */
package com.yandex.passport.common.domain

import domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

/**
 * Runs a use case again, after a pause, while it fails: at least minRetries and at most maxRetries
 * attempts in all, and past minRetries only while shouldRetry accepts the error.
 */
abstract class RetryingUseCase<P, R>(
    coroutineDispatcher: CoroutineDispatcher,
    private val useCase: UseCase<P, R>,
) : UseCase<P, R>(coroutineDispatcher) {

    abstract val delayMillis: Long
    abstract val maxRetries: Int
    abstract val minRetries: Int

    open fun shouldRetry(throwable: Throwable): Boolean = true

    override suspend fun execute(params: P): Result<R> = runSuspendImpl(this, params)

    suspend operator fun invoke(params: P): Result<R> = execute(params)

    companion object {
        @JvmStatic
        @JvmName("runSuspendImpl")
        suspend fun <P, R> runSuspendImpl(retrying: RetryingUseCase<P, R>, params: P): Result<R> {
            var attempts = 0
            while (true) {
                val result = retrying.useCase.execute(params)
                attempts++
                val error = result.exceptionOrNull() ?: return result
                // With minRetries 2, maxRetries 4 and shouldRetry returning false, attempt 1 fails
                // and repeats, then attempt 2 fails and returns. A maxRetries of 0 or 1 still
                // makes one attempt.
                if (attempts >= retrying.maxRetries || attempts >= retrying.minRetries && !retrying.shouldRetry(error)) {
                    return result
                }
                // Reached only when another attempt follows, so there is no pause after the final
                // failure.
                delay(retrying.delayMillis)
            }
        }
    }
}
