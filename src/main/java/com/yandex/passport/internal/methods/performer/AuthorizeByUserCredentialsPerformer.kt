/*
 * Blocks on LoginController.authorizeByCredentials and turns its Result into the public account or
 * a failure value.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.AccountData
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.methods.MethodCall
import kotlinx.coroutines.runBlocking
import results.ResultFailures

/** Logs in with the call's login and password and gives the stored account. */
internal class AuthorizeByUserCredentialsPerformer(private val loginController: LoginController) :
    MethodPerformer<AccountData, MethodCall.AuthorizeByUserCredentialsMethod> {

    /**
     * The param is cast to UserCredentials and the login is attributed to METHOD_LOGIN. A failed
     * Result becomes a ResultFailures value rather than a throw.
     */
    override fun perform(v: MethodCall.AuthorizeByUserCredentialsMethod): Any? = runBlocking {
        loginController.authorizeByCredentials(v.param.value as UserCredentials, AnalyticsFromValue.METHOD_LOGIN)
    }.fold({ it.toPublicAccount() }, { ResultFailures.createFailure(it) })
}
