/*
 * Refreshes user info for an account by passing it and the given real name to refreshAccount.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.MasterAccount

internal suspend fun ModernAccountRefresher.freshUserInfo(account: MasterAccount, realName: String?) =
    refreshAccount(account, realName)
