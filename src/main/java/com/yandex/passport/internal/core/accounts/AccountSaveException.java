/*
 * Narrowest of the account storage failures; catching AccountStorageException or AccountsException
 * also catches it.
 */
package com.yandex.passport.internal.core.accounts;

/**
 * An account could not be saved, so it was not added to the device.
 */
public class AccountSaveException extends AccountStorageException {
    public AccountSaveException(String message) {
        super(message);
    }
}
