/*
 * Holds a suspend block that runs AuthorizeByDeviceCodeUseCase, and exposes it through invoke so a
 * performer can run it with its own scope and continuation.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of AuthorizeByDeviceCodePerformer: authorizes by the call's device code in the
 * call's environment and gives the account, or the failure as the public exception.
 */
internal class AuthorizeByDeviceCodeCoroutine(
    private val performer: AuthorizeByDeviceCodePerformer,
    private val method: MethodCall.AuthorizeByDeviceCodeMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The code is cast to String and passed with the call's client. A failure first goes through
     * AuthorizeByDeviceCodePerformer.mapException and only then is wrapped, so callers get the
     * mapped exception as a value.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        performer.authorizeByDeviceCodeUseCase
            .execute(AuthorizeByDeviceCodeUseCase.Params(method.code.value as String, method.client.value))
            .fold({ it.toPublicAccount() }, { ResultFailures.createFailure(AuthorizeByDeviceCodePerformer.mapException(performer, it)) })
    }

    /**
     * Calls the suspend lambda with its scope plus the Continuation, so block runs on that
     * continuation and returns either its value or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
