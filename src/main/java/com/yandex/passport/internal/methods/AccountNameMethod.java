/*
 * Shared StringKey for the "account-name" entry; LoginMethod picks it for every mode except 2.
 */
package com.yandex.passport.internal.methods;

public final class AccountNameMethod extends StringKey {

    public static final AccountNameMethod INSTANCE = new AccountNameMethod();

    public AccountNameMethod() {
        super("account-name", 1);
    }
}
