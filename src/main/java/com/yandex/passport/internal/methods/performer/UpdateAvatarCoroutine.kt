/*
 * Coroutine body that sends the call's uid and picture location to the avatar use case and maps
 * its Result to Unit or a failure value.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/** The blocking part of UpdateAvatarPerformer: uploads the call's picture as the account's avatar. */
internal class UpdateAvatarCoroutine(
    private val performer: UpdateAvatarPerformer,
    private val method: MethodCall.UpdateAvatarMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The avatar value is turned into its string form and wrapped in Url. An exception thrown by
     * execute itself is not caught here; only a failed Result is mapped.
     */
    private val block: suspend (CoroutineScope) -> Any? = {
        performer.updateAvatarUseCase
            .execute(UpdateAvatarUseCase.Params(method.uid.value, Url(method.avatar.value.toString())))
            .fold({ Unit }, { ResultFailures.createFailure(it) })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
