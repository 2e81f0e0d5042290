/*
 * Maps its three abstract values onto RetryingUseCase's: priority to minRetries, maxAttempts to
 * maxRetries, timeout to delayMillis.
 */
package com.yandex.passport.common.domain

import domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A [RetryingUseCase] whose limits are given as a priority (the attempts always made), a maximal
 * number of attempts and the pause between two attempts.
 */
abstract class AsyncUseCase<P, R>(
    coroutineDispatcher: CoroutineDispatcher,
    useCase: UseCase<P, R>,
) : RetryingUseCase<P, R>(coroutineDispatcher, useCase) {

    abstract val priority: Int
    abstract val maxAttempts: Int
    abstract val timeout: Long

    /**
     * timeout goes to delay(), so it is a pause in milliseconds between attempts, not a deadline
     * on one attempt.
     */
    override val delayMillis: Long get() = timeout
    override val maxRetries: Int get() = maxAttempts
    override val minRetries: Int get() = priority
}
