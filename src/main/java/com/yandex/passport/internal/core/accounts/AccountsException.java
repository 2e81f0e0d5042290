/*
 * Unchecked root of the account exceptions, so methods can throw it without declaring it.
 */
package com.yandex.passport.internal.core.accounts;

/**
 * Reading or writing the stored accounts failed.
 */
public class AccountsException extends RuntimeException {
    public AccountsException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace stays attached.
     */
    public AccountsException(String message, Throwable cause) {
        super(message, cause);
    }
}
