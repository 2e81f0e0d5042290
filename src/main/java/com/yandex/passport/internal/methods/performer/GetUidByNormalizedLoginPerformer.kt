/*
 * Scans the stored accounts in order for the first one whose normalized display login equals the
 * call's string, and returns its uid or a failure value when none matches.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.MethodCall
import results.ResultFailures

/** The uid of the stored account whose normalized display login is the call's one. */
class GetUidByNormalizedLoginPerformer(private val accountsRetriever: AccountsRetriever) :
    MethodPerformer<Uid, MethodCall.GetUidByNormalizedLoginMethod> {

    override fun perform(v: MethodCall.GetUidByNormalizedLoginMethod): Any? = runCatching {
        // A param that is not a String throws here, inside runCatching, and so becomes a failure
        // value.
        val login = v.param.value as String
        // The match is exact String equality, so case matters. When two accounts match, the
        // earlier one in the list wins.
        accountsRetriever.retrieve().accounts.firstOrNull { it.userInfo.normalizedDisplayLogin == login }?.uid
            ?: throw AccountNotFoundException("normalized_display_login", login)
    }.getOrElse { ResultFailures.createFailure(it) }
}
