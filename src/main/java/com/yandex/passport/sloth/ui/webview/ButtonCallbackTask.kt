/*
 * A suspending task over one interactor: invoking it sends a single FailedCurrentAuth event,
 * ignoring both the scope and the completion argument.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothFailure
import com.yandex.passport.sloth.ui.SlothInteractor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the interactor that the current account's authorization failed; the flow ends with the default result.
 */
internal class ButtonCallbackTask(
    private val interactor: SlothInteractor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new FailedCurrentAuth is built for each invocation.
        interactor.onUiEvent(SlothFailure.FailedCurrentAuth())
    }
}
