/*
 * A suspending task that sends the Idle event to its interactor each time it is invoked; the scope
 * and completion are not used.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothFailure
import com.yandex.passport.sloth.ui.SlothInteractor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the interactor that the screen waits with nothing to report.
 */
internal class InteractorCoroutineTask(
    private val interactor: SlothInteractor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The shared Idle.INSTANCE is sent, since it carries no data.
        interactor.onUiEvent(SlothFailure.Idle.INSTANCE)
    }
}
