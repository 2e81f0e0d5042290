/*
 * Suspending shortcuts for sending events; a Kotlin member with the same signature shadows an
 * extension, so each body reaches the member.
 */
package com.yandex.passport.sloth

// Kotlin callers import these names; each runs the handler's own suspending send method.

suspend fun SlothEventHandler.sendUiAction(uiAction: SlothUiAction) {
    this.sendUiAction(uiAction)
}

suspend fun SlothEventHandler.sendAuthAction(authAction: SlothAuthAction) {
    this.sendAuthAction(authAction)
}

suspend fun SlothEventHandler.sendResult(result: SlothResult) {
    this.sendResult(result)
}
