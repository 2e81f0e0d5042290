/*
 * Asks the device authorization helper for a device code and maps its failures onto public API
 * exceptions. A wrapper class then exposes that suspend call as a plain Function2 of scope and
 * continuation. The wrapper returns either the DeviceCode itself or a failure object built by
 * ResultFailures.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.WrappedPassportException
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.network.exception.NetworkException
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import results.ResultFailures

/**
 * The call's client value is passed as the environment, and its flag decides whether the code is
 * client-bound. JSON and I/O errors become PassportIOException, and a NetworkException keeps only
 * its localized message, with null turned into an empty string.
 */
internal suspend fun getDeviceCode(
    performer: DeviceAuthorizationPerformer,
    params: MethodCall.GetDeviceCodeMethod,
): Result<DeviceCode> =
    performer.deviceAuthorizationHelper.getDeviceCode(
        environment = params.client.value,
        deviceName = params.deviceParam.value as String,
        clientBound = params.flag.value,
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

/** The blocking part of DeviceAuthorizationPerformer: the call's device code, or the failure. */
internal class GetDeviceCodeCoroutine(
    private val performer: DeviceAuthorizationPerformer,
    private val method: MethodCall.GetDeviceCodeMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    // This unwraps the Result: success yields the DeviceCode directly, and failure yields the
    // object from ResultFailures.createFailure, so the caller gets one untyped value.
    private val block: suspend (CoroutineScope) -> Any? = {
        getDeviceCode(performer, method).fold({ it }, { ResultFailures.createFailure(it) })
    }

    // On the JVM, a one-argument suspend lambda can be called as a function of that argument plus
    // a Continuation. That is what this cast relies on to run the block with the caller's
    // continuation.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
