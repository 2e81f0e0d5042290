package domain

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A use case that gives its value itself, run on the dispatcher.
 */
abstract class SmsRequestRunner<in P, R>(coroutineDispatcher: CoroutineDispatcher) : CoroutineUseCase<P, R>(coroutineDispatcher)
