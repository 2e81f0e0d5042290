/*
 * Carries the account data that a login produced, in its single field, account.
 */
package com.yandex.passport.internal.entities;

import com.yandex.passport.internal.account.AccountData;

/**
 * The account that a login gave.
 */
public final class AccountLoginResult {
    public final AccountData account;

    public AccountLoginResult(AccountData account) {
        this.account = account;
    }
}
