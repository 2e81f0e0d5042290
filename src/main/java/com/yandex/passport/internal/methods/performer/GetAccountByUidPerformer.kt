/*
 * Looks up one stored account by the call's uid and returns its public form, with every throw
 * turned into a failure value by ResultFailures.createFailure instead of leaving perform.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.account.AccountData
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.MethodCall
import results.ResultFailures

/** The public account stored under the call's uid; an unknown uid fails with AccountNotFoundException. */
class GetAccountByUidPerformer(private val accountsRetriever: AccountsRetriever) :
    MethodPerformer<AccountData, MethodCall.GetAccountByUidMethod> {

    override fun perform(v: MethodCall.GetAccountByUidMethod): Any? = runCatching {
        val uid = v.param.value
        // Accounts are read afresh through retrieve() on each call. A null lookup becomes a throw,
        // so runCatching sends it down the same failure path as any other error.
        accountsRetriever.retrieve().getAccountByUid(uid)?.toPublicAccount() ?: throw AccountNotFoundException(uid)
    }.getOrElse { ResultFailures.createFailure(it) }
}
