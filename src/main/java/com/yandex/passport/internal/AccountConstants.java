/*
 * Every MasterAccount builds its Android Account with this type, so all stored accounts share it.
 */
package com.yandex.passport.internal;

/**
 * The Android account type under which the account module stores its accounts.
 */
public final class AccountConstants {
    public static final String ACCOUNT_TYPE = "com.yandex.passport";

    private AccountConstants() {
    }
}
