/*
 * execute moves to the given dispatcher, runs run there and returns its value. Any exception
 * reaches the caller unwrapped.
 */
package domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case that gives its value itself: failures are thrown to the caller.
 */
abstract class CoroutineUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    open suspend fun execute(params: P): R = withContext(coroutineDispatcher) { run(params) }

    protected abstract suspend fun run(params: P): R
}
