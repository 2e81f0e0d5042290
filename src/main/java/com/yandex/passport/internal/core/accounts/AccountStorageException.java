/*
 * Middle of the chain: extends AccountsException, is extended by AccountSaveException, and carries
 * only a message.
 */
package com.yandex.passport.internal.core.accounts;

/**
 * The account manager refused to store an account.
 */
public class AccountStorageException extends AccountsException {
    public AccountStorageException(String message) {
        super(message);
    }
}
