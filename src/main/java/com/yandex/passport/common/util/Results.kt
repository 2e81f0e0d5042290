package com.yandex.passport.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Runs a suspending block on the calling thread; a failure comes back as a failed Result.
 */
fun <T> runBlockingResult(block: suspend CoroutineScope.() -> T): Result<T> = runCatching { runBlocking(block = block) }
