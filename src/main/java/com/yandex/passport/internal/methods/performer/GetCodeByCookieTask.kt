/*
 * Inside a coroutine, asks the backend for an auth code tied to the call's cookie, using the
 * environment stored in that cookie. It returns the request's success value or a ResultFailures
 * failure value.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of GetCodeByCookiePerformer: asks the backend for an auth code for the call's
 * cookie and gives the code, or the failure that GetCodeByCookiePerformer maps.
 */
internal class GetCodeByCookieTask(
    private val performer: GetCodeByCookiePerformer,
    private val method: MethodCall.GetCodeByCookieMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The cast to Cookie sits outside the fold, so a param of another type throws out of the block
     * instead of becoming a failure value.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        val cookie = method.param.value as Cookie
        performer.getCodeByCookieRequest.execute(GetCodeByCookieRequest.Params(cookie.environment, cookie))
            .fold({ it }, { ResultFailures.createFailure(it) })
    }

    /**
     * A one-parameter suspend lambda can also be called with an extra Continuation argument, so
     * this cast lets a blocking runner start the block directly and get back its value or the
     * suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
