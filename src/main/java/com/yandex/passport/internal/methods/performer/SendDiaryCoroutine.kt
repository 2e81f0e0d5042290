/*
 * Coroutine body that runs the performer's diary uploader and passes its result on.
 */
package com.yandex.passport.internal.methods.performer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The blocking part of SendDiaryPerformer: uploads the diary and gives the number of entries it reported. */
internal class SendDiaryCoroutine(
    private val performer: SendDiaryPerformer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * There is no runCatching here, so a failure inside run() reaches the caller as a thrown
     * exception rather than a failure value.
     */
    private val block: suspend (CoroutineScope) -> Any? = { performer.diaryUploader.run() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
