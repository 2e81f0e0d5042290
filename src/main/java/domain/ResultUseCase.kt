/*
 * Makes run abstract for subclasses; the inherited execute converts whatever run returns into a
 * Result through toResult.
 */
package domain

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A use case whose run(params) gives a Result.
 */
abstract class ResultUseCase<in P, R>(coroutineDispatcher: CoroutineDispatcher) : UseCase<P, R>(coroutineDispatcher) {

    abstract override suspend fun run(params: P): Any?
}
