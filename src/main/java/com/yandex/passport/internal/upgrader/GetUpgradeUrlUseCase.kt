/*
 * Turns a uid into the upgrade page URL in two steps: find the stored account, then ask the
 * backend for its complete status with the account's master token, environment, UI language and
 * expiry.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest
import time.Seconds

/**
 * The page where a stored account is upgraded: the completion URL that the backend gives for the
 * account's master token. An account without one, or a backend that gives none, is a failure.
 */
class GetUpgradeUrlUseCase(
    private val accountsRetriever: AccountsRetriever,
    private val completeStatusRequest: CompleteStatusRequest,
    private val contextUtils: ContextUtils,
) {
    suspend fun execute(uid: Uid): Result<Url> {
        // A missing account comes back as a failed Result rather than a thrown exception.
        val account = accountsRetriever.retrieve().getAccountByUid(uid)
            ?: return Result.failure(AccountNotFoundException(uid))
        val params = CompleteStatusRequest.Params(account.masterToken, uid.environment, contextUtils.uiLanguage, Seconds(account.expiresAt))
        // mapCatching turns the IllegalStateException from checkNotNull into a failed Result, and
        // a failed request passes through unchanged.
        return completeStatusRequest.execute(params).mapCatching { status ->
            Url(checkNotNull(status.completionUrl) { "no completion url for $uid" })
        }
    }
}
