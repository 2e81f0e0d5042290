/*
 * BackendRequest2 and EmptyBackendResponseParser both use this for a failed answer's first error
 * code. The call never returns, and throwBackendError offers it without the object name.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.BackendError

/**
 * Throws the exception that stands for a backend error code.
 */
object BackendErrorThrower {
    @JvmStatic
    fun throwError(error: BackendError): Nothing = BackendError.throwException(error)
}

/** Throws the exception that stands for a backend error code. */
fun throwBackendError(error: BackendError): Nothing = BackendErrorThrower.throwError(error)
