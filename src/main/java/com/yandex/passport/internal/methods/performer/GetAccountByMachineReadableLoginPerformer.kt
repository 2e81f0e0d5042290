package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.account.AccountData
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.MethodCall
import results.ResultFailures

/** The public account whose machine-readable login is the call's one. */
class GetAccountByMachineReadableLoginPerformer(private val accountsRetriever: AccountsRetriever) :
    MethodPerformer<AccountData, MethodCall.GetAccountByMachineReadableLoginMethod> {

    override fun perform(v: MethodCall.GetAccountByMachineReadableLoginMethod): Any? = runCatching {
        val login = v.param.value as String
        accountsRetriever.retrieve().accounts.firstOrNull { it.userInfo.machineReadableLogin == login }?.toPublicAccount()
            ?: throw AccountNotFoundException("machine_readable_login", login)
    }.getOrElse { ResultFailures.createFailure(it) }
}
