/*
 * Stores, per application, the uids of known accounts that the caller did not request for push
 * subscription, then asks the push manager to refresh the subscription. A Function2 wrapper
 * exposes the suspend call with scope and continuation, the same way the device code wrapper does.
 * Both branches save before refreshing, so the refresh sees the new set.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.MethodCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun setUidsForPushSubscription(
    performer: UpdatePushSubscriptionPerformer,
    params: MethodCall.SetUidsForPushSubscriptionMethod,
): Boolean {
    // toSet drops duplicate uids from the request.
    val extraUids = params.uids.value.toSet()

    // An empty request saves the empty set without loading accounts.
    if (extraUids.isEmpty()) {
        performer.extraUidsForPushSubscriptionDao.save(
            applicationId = performer.applicationDetailsProvider.applicationId,
            uids = extraUids
        )
        performer.pushManager.get().updateSubscription()
    } else {
        val accounts = performer.accountsRetriever.retrieve().accounts
        val accountUids = accounts.map { it.uid }
        // For example, with accounts {1, 2, 3} and requested {2}, this gives [1, 3]. A requested
        // uid that matches no account is ignored.
        val config = accountUids.minus(extraUids)

        // When every account uid is requested, the empty list is saved, clearing the uids left out
        // before, and the subscription is refreshed.
        performer.extraUidsForPushSubscriptionDao.save(
            applicationId = performer.applicationDetailsProvider.applicationId,
            uids = config.toSet()
        )
        performer.pushManager.get().updateSubscription()
    }
    // The result is true whenever the function returns. Exceptions from the dao or the push
    // manager propagate instead.
    return true
}

/**
 * The application is identified by the key of its client credentials.
 */
private val ClientCredentials.applicationId: String
    get() = key

/**
 * This delegates to replaceExtraUids, so each call hands over the full set for that application.
 */
private fun ExtraUidsForPushSubscriptionDao.save(applicationId: String, uids: Set<Uid>) = replaceExtraUids(applicationId, uids)

/** The blocking part of UpdatePushSubscriptionPerformer: stores the call's uids and refreshes the subscription. */
internal class SetUidsForPushSubscriptionCoroutine(
    private val method: MethodCall.SetUidsForPushSubscriptionMethod,
    private val performer: UpdatePushSubscriptionPerformer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    // The block returns the Boolean from setUidsForPushSubscription as an untyped value.
    private val block: suspend (CoroutineScope) -> Any? = { setUidsForPushSubscription(performer, method) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as (CoroutineScope, Continuation<Any?>) -> Any?)(scope, continuation)
}
