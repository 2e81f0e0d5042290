/*
 * Runs the given suspend block directly in the caller's coroutine and returns its Unit result.
 */
package app.zentavio.listeners

internal suspend fun OnLongClickContinuation(
  block: suspend () -> Unit,
) = block()
