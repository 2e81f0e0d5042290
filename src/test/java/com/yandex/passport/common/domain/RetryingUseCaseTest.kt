/*
 * Checks that RetryingUseCase repeats a failing use case and stops at its limit. Flaky counts its
 * calls, fails with IOException for the first failures calls and then succeeds. Retrying allows
 * three attempts with no delay and retries only on IOException. Dispatchers.Unconfined keeps the
 * work on the runBlocking thread.
 */
package com.yandex.passport.common.domain

import domain.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

class RetryingUseCaseTest {

    private class Flaky(private val failures: Int) : UseCase<String, String>(Dispatchers.Unconfined) {
        var calls = 0

        override suspend fun execute(params: String): Result<String> {
            calls++
            return if (calls <= failures) Result.failure(IOException("down")) else Result.success("ok $params")
        }
    }

    private class Retrying(useCase: UseCase<String, String>) : RetryingUseCase<String, String>(Dispatchers.Unconfined, useCase) {
        override val delayMillis = 0L
        override val maxRetries = 3
        override val minRetries = 1

        override fun shouldRetry(throwable: Throwable) = throwable is IOException
    }

    @Test
    fun failedAttemptsAreRepeatedUntilOneSucceeds() = runBlocking {
        val flaky = Flaky(failures = 2)

        // Attempts one and two fail and the third returns "ok p", so calls is 3.
        assertEquals(Result.success("ok p"), Retrying(flaky)("p"))
        assertEquals(3, flaky.calls)
    }

    @Test
    fun attemptsStopAtMaxRetriesWithTheLastFailure() = runBlocking {
        val flaky = Flaky(failures = 5)

        val result = Retrying(flaky)("p")

        assertEquals(IOException::class.java, result.exceptionOrNull()?.javaClass)
        // Five failures would be needed, but attempts stop at three, and the result is the last
        // IOException.
        assertEquals(3, flaky.calls)
    }
}
