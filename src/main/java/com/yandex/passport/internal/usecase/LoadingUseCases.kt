/*
 * Lets code outside a loading use case report a failure the same way the use case's own error
 * handling does.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.ui.CommonErrors

/** Emits the error that [th] maps to on the use case's errors flow. */
internal suspend fun LoadingUseCase<*, *>.handleException(commonErrors: CommonErrors, th: Throwable) {
    @Suppress("UNCHECKED_CAST")
    (errors as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).emit(commonErrors.toAuthError(th))
}
