package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.WrappedPassportException
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.network.exception.NetworkException
import java.io.IOException
import org.json.JSONException

/**
 * Parsing and IO failures become PassportIOException, network errors keep only their message, and
 * anything else passes through unchanged.
 */
internal suspend fun getDeviceCode(
    performer: GetDeviceCodePerformer,
    params: MethodCall.GetDeviceCodeMethod,
): Result<GetDeviceCodeResult> =
    performer.deviceAuthorizationHelper.getDeviceCode(
        environment = params.environment.value,
        applicationId = params.label.value,
        deviceId = params.deviceId.value,
    ).fold(
        onSuccess = { Result.success(it) },
        onFailure = { error ->
            val wrappedError = when (error) {
                is JSONException, is IOException -> PassportIOException(error)
                is NetworkException -> WrappedPassportException(error.localizedMessage ?: "")
                else -> error
            }
            Result.failure(wrappedError)
        }
    )
