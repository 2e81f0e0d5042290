/*
 * Holds the loaded bouncer data as read-only fields, with value equality and a copy that replaces
 * only the accounts and the selected account.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties

/**
 * What the bouncer knows once the accounts are loaded: the request, the accounts to offer, the
 * children of each account by its display name, and the account the request names, if any.
 */
class BouncerParameters(
    @JvmField val loginProperties: LoginProperties,
    @JvmField val accounts: List<BouncerAccountModel>,
    children: Map<String, List<BouncerAccountModel.ChildAccount>>,
    targetAccount: PassportAccount?,
    closeOnError: Boolean,
    requestAccountsPermission: Boolean
) {
    @JvmField val childInfoAccount: Map<String, List<BouncerAccountModel.ChildAccount>> = children
    /**
     * The same map as childInfoAccount, under a second name.
     */
    @JvmField val childInfoAccounts: Map<String, List<BouncerAccountModel.ChildAccount>> = children
    /**
     * This field and the next two take, under new names, the constructor arguments targetAccount,
     * closeOnError and requestAccountsPermission.
     */
    @JvmField val selectedAccount: PassportAccount? = targetAccount
    @JvmField val isRelogin: Boolean = closeOnError
    @JvmField val isAccountChangeAllowed: Boolean = requestAccountsPermission

    /**
     * Passes the stored values back into the constructor in its order, so a copy keeps the same
     * child map and both flags.
     */
    fun copy(accounts: List<BouncerAccountModel> = this.accounts, selectedAccount: PassportAccount? = this.selectedAccount) =
        BouncerParameters(loginProperties, accounts, childInfoAccount, selectedAccount, isRelogin, isAccountChangeAllowed)

    /**
     * Compares the six stored values; childInfoAccounts is left out, being the same map; hashCode
     * hashes a list of the same six.
     */
    override fun equals(other: Any?) = other is BouncerParameters && loginProperties == other.loginProperties &&
        accounts == other.accounts && childInfoAccount == other.childInfoAccount && selectedAccount == other.selectedAccount &&
        isRelogin == other.isRelogin && isAccountChangeAllowed == other.isAccountChangeAllowed

    override fun hashCode() =
        listOf(loginProperties, accounts, childInfoAccount, selectedAccount, isRelogin, isAccountChangeAllowed).hashCode()
}
