/*
 * Carries the WebViewHost.State captured when the error arrived, and on invoke sends its code and
 * URL to the interactor as an ErrorResult.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothFailure
import com.yandex.passport.sloth.ui.SlothInteractor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the interactor that the page came back with an HTTP error: its status and URL.
 */
internal class StatefulInteractorTask(
    private val interactor: SlothInteractor,
    private val state: WebViewHost.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For example, a 404 on the main frame at URL u reaches the interactor as ErrorResult(404,
        // u).
        interactor.onUiEvent(SlothFailure.ErrorResult(state.code, state.url))
    }
}
