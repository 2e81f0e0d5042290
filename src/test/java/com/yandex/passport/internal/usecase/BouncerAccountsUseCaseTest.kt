/*
 * Checks the order BouncerAccountsUseCase gives accounts. Given plain, avatar and pdd accounts in
 * that order, it expects the pdd account first, then the one with an avatar, then the plain one.
 * The accounts and the dispatcher provider are dynamic proxies, so no account store is needed.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel.AccountModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class BouncerAccountsUseCaseTest {

    /**
     * Equality is identity and any unanswered method returns null, so only the display name and
     * the pdd, avatar and lite flags carry data.
     */
    private fun account(name: String, pdd: Boolean, avatar: Boolean) = Proxy.newProxyInstance(
        PassportAccount::class.java.classLoader, arrayOf(PassportAccount::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> name.hashCode()
            "getDisplayName" -> name
            "isPdd" -> pdd
            "isAvatarSet" -> avatar
            "isLiteAccount" -> false
            else -> null
        }
    } as PassportAccount

    /**
     * Every dispatcher the provider hands out is Unconfined, so work starts on the thread that
     * runBlocking uses.
     */
    private val dispatchers = Proxy.newProxyInstance(
        DispatcherProvider::class.java.classLoader, arrayOf(DispatcherProvider::class.java)
    ) { _, _, _ -> Dispatchers.Unconfined } as DispatcherProvider

    @Test
    fun pddAccountsComeFirstThenAccountsWithAvatars() = runBlocking {
        val pddPlain = account("pdd", pdd = true, avatar = false)
        val withAvatar = account("avatar", pdd = false, avatar = true)
        val plain = account("plain", pdd = false, avatar = false)

        val sorted = BouncerAccountsUseCase(dispatchers).execute(
            BouncerAccountsUseCase.BouncerAccountsParams(listOf(plain, withAvatar, pddPlain).map(::AccountModel), emptyMap())
        ) as List<*>

        assertEquals(listOf(pddPlain, withAvatar, plain), sorted.map { (it as AccountModel).account })
    }
}
