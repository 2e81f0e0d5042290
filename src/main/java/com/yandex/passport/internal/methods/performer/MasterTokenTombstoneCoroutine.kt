/*
 * Looks up the stored account for a uid. It returns true only when the master token has a value
 * and the tombstone manager does not report it buried. An unknown uid gives a failure value
 * instead of a Boolean.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.entities.Uid
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultFailures

/**
 * The blocking part of MasterTokenTombstonePerformer: whether the stored account's master token is
 * still alive, that is present and not rejected by the backend since.
 */
internal class MasterTokenTombstoneCoroutine(
    private val performer: MasterTokenTombstonePerformer,
    private val uid: Uid,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val block: suspend (CoroutineScope) -> Any? = {
        val account = performer.accountsRetriever.retrieve().getAccountByUid(uid)
        if (account == null) {
            ResultFailures.createFailure(AccountNotFoundException(uid))
        } else {
            // The value check comes first, so isBuried is never asked about a token without a
            // value. For example, a present but buried token gives false.
            account.masterToken.value != null && !performer.masterTokenTombstoneManager.isBuried(account.masterToken)
        }
    }

    /**
     * A one-parameter suspend lambda also accepts a trailing Continuation, so the cast lets a
     * blocking runner start the block and receive its Boolean, its failure value or the suspension
     * marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
