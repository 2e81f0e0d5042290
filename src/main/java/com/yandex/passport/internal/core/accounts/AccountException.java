/*
 * Unchecked, since it descends from AccountsException, a RuntimeException; it only passes its
 * message up.
 */
package com.yandex.passport.internal.core.accounts;

/**
 * An account that was asked for is missing or cannot be used.
 */
public class AccountException extends AccountsException {
    public AccountException(String message) {
        super(message);
    }
}
