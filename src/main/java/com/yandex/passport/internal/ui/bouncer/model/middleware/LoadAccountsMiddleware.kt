/*
 * Builds the parameters for the bouncer's account-sorting step. accept narrows the shared action
 * stream to LoadAccounts and hands it to LoadAccountsFlow, which calls loadAccounts for each
 * action; that method loads accounts, resolves the target account and gathers child accounts for
 * each non-lite account.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.text.TextUtils
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.usecase.GetChildrenByParentNameUseCase
import com.yandex.passport.internal.usecase.LoadAccountsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import mvi.Middleware

internal class LoadAccountsMiddleware(
    private val loadAccountsUseCase: LoadAccountsUseCase,
    private val getChildrenInfoUseCase: GetChildrenByParentNameUseCase
) : Middleware<BouncerAction> {
    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction.SortAccounts> {
        return LoadAccountsFlow(actions.filterIsInstance<BouncerAction.LoadAccounts>(), this)
    }

    suspend fun loadAccounts(actions: BouncerAction.LoadAccounts): BouncerParameters {
        // The cast requires the use case to return Loaded; any other outcome throws
        // ClassCastException.
        val result = loadAccountsUseCase.execute(actions.loginProperties) as LoadAccountsUseCase.Loaded

        val snapshot = result.accountsSnapshot
        val properties = result.loginProperties
        val targetAccount: PassportAccount?

        val targetUid = properties.selectedUid

        // A selected uid wins over the login hint: the hint is used only when no uid is set, and a
        // missing match leaves the target null.
        if (targetUid != null) {
            targetAccount = snapshot.getAccountByUid(targetUid)
        } else {
            targetAccount = properties.loginHint?.let { snapshot.getAccountByName(it) }
        }

        val accounts: MutableList<BouncerAccountModel.AccountModel> = mutableListOf()
        val children: MutableMap<String, List<BouncerAccountModel.ChildAccount>> = mutableMapOf()

        result.relevantAccounts.forEach { account ->
            accounts.add(BouncerAccountModel.AccountModel(account))

            if (account.isLiteAccount.not()) {
                // Children are keyed by display name, so a failed lookup adds no entry, and two
                // accounts with the same display name keep only the last list.
                getChildrenInfoUseCase.execute(GetChildrenByParentNameUseCase.Params(account.displayName, properties.filter)).onSuccess {
                    @Suppress("UNCHECKED_CAST")
                    children[account.displayName] = it as List<BouncerAccountModel.ChildAccount>
                }
            }
        }

        // Only a requested account (found by uid, or given by login) closes the screen on error.
        val closeOnError = (targetUid != null && targetAccount != null) || TextUtils.isEmpty(properties.loginHint).not()

        // For example, uid 5 found in the snapshot gives closeOnError true, as does any non-empty
        // login hint even when no account matched it; requestAccountsPermission is always true.
        val parameters = BouncerParameters(
            loginProperties = properties,
            accounts = accounts,
            children = children,
            targetAccount = targetAccount,
            closeOnError = closeOnError,
            requestAccountsPermission = true
        )

        return parameters
    }
}
