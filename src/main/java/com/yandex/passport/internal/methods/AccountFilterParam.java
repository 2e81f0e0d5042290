/*
 * Names the key under which an AccountFilter travels in a method call; INSTANCE is the shared one.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.AccountFilter;

public final class AccountFilterParam extends TypedKey<AccountFilter> {
    public static final AccountFilterParam INSTANCE = new AccountFilterParam();

    public AccountFilterParam() {
        super("passport-filter", false);
    }
}
