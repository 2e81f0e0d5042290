/*
 * Runs the child-code use case with the call's child and parent uids inside a coroutine. It folds
 * the Result into either the code or a ResultFailures failure value, so a failed request comes
 * back as a value rather than a throw.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of GetChildCodePerformer: the auth code of the child account, got with the
 * parent's account, or the failure.
 */
internal class GetChildCodeTask(
    private val performer: GetChildCodePerformer,
    private val method: MethodCall.GetChildCodeByUidParentMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Params takes the child uid first and the parent uid second.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        performer.getChildCodeByUidParentUseCase.execute(GetChildCodeByUidParentUseCase.Params(method.childUid.value, method.parentUid.value))
            .fold({ it }, { ResultFailures.createFailure(it) })
    }

    /**
     * On the JVM a suspend lambda with one parameter is also a function of that parameter plus a
     * Continuation. This cast lets a blocking runner start the block by passing both, and it
     * returns the block's value or the coroutine suspension marker as it stands.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
