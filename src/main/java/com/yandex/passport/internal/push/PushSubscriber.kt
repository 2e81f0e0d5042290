/*
 * Subscribes accounts with this device's push token and unsubscribes them. trySubscription takes
 * the token given or fetches one. It skips the request when the uid and token-hash pair is already
 * stored; otherwise it sends the request and, on success, replaces the uid's stored pair. The
 * per-uid storage flag is what isSubscribed reads, and PushSubscriptionScheduler also clears it.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.dao.PushSubscriptionDao
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest
import com.yandex.passport.internal.report.PushSubscriptionReportState
import com.yandex.passport.internal.report.ThrowableParameter
import com.yandex.passport.internal.report.reporters.WebAmEventReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.util.Sha256Base64Hasher

/**
 * Subscribes accounts to the backend's push messages with this device's push token, and
 * unsubscribes them. A sent subscription is kept as the uid with a hash of the token, so the same
 * one is not sent twice; the per-uid flag tells whether the pushes of an account are shown.
 */
internal class PushSubscriber(
    private val pushSubscribeRequest: PushSubscribeRequest,
    private val pushUnsubscribeRequest: PushUnsubscribeRequest,
    private val subscriptionDao: PushSubscriptionDao,
    @JvmField val accountsRetriever: AccountsRetriever,
    private val tokenProvider: PushTokenProvider,
    @JvmField val hasher: Sha256Base64Hasher,
    @JvmField val storageFactory: PreferenceStorage,
    private val pushReporter: WebAmEventReporter,
) {
    fun isSubscribed(uid: Uid): Boolean {
        val storage = storageFactory.forUid(uid)
        // Index 1 of delegatedProperties is the push flag; setSubscribed writes the same slot.
        return storage.pushDelegate.getValue(storage, PreferenceStorage.UidStorage.delegatedProperties[1]) as Boolean
    }

    private fun setSubscribed(uid: Uid, subscribed: Boolean) {
        val storage = storageFactory.forUid(uid)
        storage.pushDelegate.setBoolean(storage, PreferenceStorage.UidStorage.delegatedProperties[1], subscribed)
    }

    suspend fun trySubscription(account: PassportAccount, token: String? = null, force: Boolean = false) {
        // A failed token fetch, such as the IOException from PushTokenProvider, is reported and
        // ends the call with nothing stored or flagged.
        val pushToken = token ?: try {
            tokenProvider.getToken()
        } catch (e: Exception) {
            pushReporter.reportEvent(PushSubscriptionReportState.GetTokenErrorReportState.INSTANCE, ThrowableParameter(e))
            return
        }
        val uid = account.uid
        // Only the hash of the token is stored, so a changed token gives a new pair and triggers a
        // fresh request.
        val subscription = PushSubscription(uid, Sha256Base64Hasher.hash(pushToken))
        // With force set to true, the request is sent even when the pair is already stored.
        if (!force && subscriptionDao.contains(subscription)) {
            setSubscribed(uid, true)
            return
        }
        pushReporter.reportUid(PushSubscriptionReportState.SubscribeSendReportState.INSTANCE, uid)
        pushSubscribeRequest.execute(uid.environment, account.masterToken, pushToken).onSuccess {
            // Deleting first leaves at most the newest pair per uid, so the hash of an older token
            // no longer matches.
            subscriptionDao.delete(uid)
            subscriptionDao.insert(subscription)
            // This block runs only on a successful result; after a failed request, the flag and
            // the stored pair keep their earlier values.
            setSubscribed(uid, true)
        }
    }

    suspend fun unsubscribe(uid: Uid) {
        // The flag is cleared before the request, so pushes stop being shown even if the request
        // fails.
        setSubscribed(uid, false)
        pushReporter.reportUid(PushSubscriptionReportState.UnsubscribeSendReportState.INSTANCE, uid)
        pushUnsubscribeRequest.execute(uid.environment, uid).onSuccess {
            // The stored pair is removed only on success. After a failure, a later non-forced
            // trySubscription with the same token finds the pair and sets the flag back without a
            // request.
            subscriptionDao.delete(uid)
        }
    }
}
