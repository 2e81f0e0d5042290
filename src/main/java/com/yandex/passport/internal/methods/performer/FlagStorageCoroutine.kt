/*
 * Holds a suspend block that runs AuthByCookieUseCase. invoke exposes it so AuthByCookiePerformer
 * can run it with its own scope and continuation.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of AuthByCookiePerformer: authorizes by the call's cookie and gives the
 * account, or the failure.
 */
internal class FlagStorageCoroutine(
    private val performer: AuthByCookiePerformer,
    private val method: MethodCall.AuthorizeByCookieMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The param is cast to Cookie, and the use case runs under COOKIE_AUTHORIZATION with null as
     * its third parameter. Success gives the public account and failure a ResultFailures value.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        performer.authByCookieUseCase
            .execute(AuthByCookieUseCase.Params(method.param.value as Cookie, AnalyticsFromValue.COOKIE_AUTHORIZATION, null))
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
