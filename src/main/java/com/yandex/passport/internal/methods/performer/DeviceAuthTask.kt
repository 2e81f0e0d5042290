/*
 * Holds a suspend block that runs DeviceAuthorizationHelper.sendAuthToTrack for the call's uid.
 * invoke exposes it so DeviceAuthPerformer can run it with its own scope and continuation.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.MethodCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of DeviceAuthPerformer: sends the account's authorization to the track of
 * another device, and gives Unit or the failure mapped to a public exception.
 */
internal class DeviceAuthTask(
    private val performer: DeviceAuthPerformer,
    private val method: MethodCall.SendAuthToTrackMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * authParam carries the track id, which is kept so the error mapping can name it. trackParam
     * is an optional String passed on as it stands. A successful value is handed on unchanged.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        val trackId = method.authParam.value as String
        performer.deviceAuthorizationHelper.sendAuthToTrack(method.uid.value, trackId, method.trackParam.value as String?)
            .fold({ it }, { ResultFailures.createFailure(DeviceAuthPerformer.mapError(performer, it, trackId)) })
    }

    /**
     * Runs block as a function of scope and Continuation, returning either its value or the
     * suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
