/*
 * Both functions return Nothing, so the compiler treats code after a call as unreachable.
 * @JvmStatic lets Java call them on the class directly.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.BackendError

/**
 * Throws the exception that stands for a backend error code; handle is the same under the name
 * the token requests use.
 */
object BackendErrorHandler {
    @JvmStatic
    fun throwError(error: BackendError): Nothing = BackendError.throwException(error)

    @JvmStatic
    fun handle(error: BackendError): Nothing = throwError(error)
}
