/*
 * Holds a suspend block that runs AuthorizeByTrackIdUseCase, and exposes it through invoke so a
 * performer can run it with its own scope and continuation.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of AuthorizeByTrackIdPerformer: authorizes by the call's track and gives the
 * account, or the failure.
 */
internal class AuthorizeCoroutine(
    private val performer: AuthorizeByTrackIdPerformer,
    private val method: MethodCall.AuthorizeByTrackIdMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The param is cast to TrackId. Success gives the public account and failure a ResultFailures
     * value, so a failed use case is returned, not thrown.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        performer.authorizeByTrackIdUseCase
            .execute(AuthorizeByTrackIdUseCase.Params(method.param.value as TrackId))
            .fold({ it.toPublicAccount() }, { ResultFailures.createFailure(it) })
    }

    /**
     * Runs block as a function of scope and Continuation, returning either its value or the
     * suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
