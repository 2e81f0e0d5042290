/*
 * Coroutine body that sends a SlothFailure.Fail(false) UI event to the given handler.
 */
package com.yandex.passport.sloth.ui

import kotlinx.coroutines.CoroutineScope

internal class ProcessEventCoroutine(private val event: SlothEventHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        event.onUiEvent(SlothFailure.Fail(false))
    }
}
