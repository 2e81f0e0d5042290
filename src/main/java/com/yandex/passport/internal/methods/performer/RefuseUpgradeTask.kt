/*
 * Coroutine body for declining an account upgrade: runs the refuse use case on the call's
 * parameter and turns the outcome into Unit or a failure value.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.MethodCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/** The blocking part of RefuseUpgradePerformer: postpones the upgrade of the call's account. */
internal class RefuseUpgradeTask(
    private val performer: RefuseUpgradePerformer,
    private val method: MethodCall.OnAccountUpgradeDeclinedMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * runCatching turns anything execute throws into a failure value, so this block returns a
     * value instead of throwing.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        runCatching { performer.accountUpgradeRefuseUseCase.execute(method.param.value) }
            .fold({ Unit }, { ResultFailures.createFailure(it) })
    }

    /**
     * Calls the one-parameter suspend block as a plain function with the continuation as its last
     * argument; the result may be the suspension marker instead of the final value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
