package com.yandex.passport.sloth

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspending forms of SlothEventHandler's send methods for Kotlin callers.

suspend fun SlothEventHandler.sendUiAction(uiAction: SlothUiAction) {
    suspendCoroutineUninterceptedOrReturn<Unit> { sendUiAction(uiAction, it) }
}

suspend fun SlothEventHandler.sendAuthAction(authAction: SlothAuthAction) {
    suspendCoroutineUninterceptedOrReturn<Unit> { sendAuthAction(authAction, it) }
}

suspend fun SlothEventHandler.sendResult(result: SlothResult) {
    suspendCoroutineUninterceptedOrReturn<Unit> { sendResult(result, it) }
}
