/*
 * Holds a suspend block that runs AuthorizeByCodeUseCase. invoke exposes the block as a function
 * of scope and continuation, so a performer can start it from blocking code. Success and failure
 * both come back as a value.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of AuthorizeByCodePerformer: exchanges the call's one-time code for the account
 * it was issued for, or gives the failure.
 */
internal class AuthorizeByCodeCoroutine(
    private val performer: AuthorizeByCodePerformer,
    private val method: MethodCall.AuthorizeByCodeMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The call's param is cast to AuthCode, so another value type throws ClassCastException inside
     * the coroutine. Null and UNKNOWN fill the use case's other parameters. Success becomes the
     * public account and failure a ResultFailures value.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        performer.authorizeByCodeUseCase
            .execute(AuthorizeByCodeUseCase.Params(method.param.value as AuthCode, null, AnalyticsFromValue.UNKNOWN))
            .fold({ it.toPublicAccount() }, { ResultFailures.createFailure(it) })
    }

    /**
     * A one-parameter suspend lambda can be called with that parameter plus a Continuation. The
     * cast uses this to run block on the given continuation, returning either its value or the
     * suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
