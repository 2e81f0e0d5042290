/*
 * Runs the performer's accept step for the uid, user code and optional client id in the call, and
 * passes success through unchanged. Failures are translated into public API exceptions. An invalid
 * token becomes MissingMasterTokenException, a network error is rewrapped by its message, I/O and
 * JSON errors become PassportIOException, and anything else is returned as it is.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.MissingMasterTokenException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.WrappedPassportException
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.network.exception.NetworkException
import java.io.IOException
import org.json.JSONException

internal suspend fun acceptDeviceAuthorization(
    performer: AcceptDeviceAuthorizationPerformer,
    params: MethodCall.AcceptDeviceAuthorizationMethod,
): Result<Unit> =
    performer.accept(
        uid = params.uid.value,
        userCode = params.code.value as String,
        clientId = params.client.value as String?
    ).fold(
        onSuccess = { Result.success(it) },
        onFailure = { error ->
            val wrappedError = when (error) {
                is InvalidTokenException -> MissingMasterTokenException()
                is NetworkException -> WrappedPassportException(error.message ?: "")
                is IOException, is JSONException -> PassportIOException(error)
                else -> error
            }
            Result.failure(wrappedError)
        }
    )
