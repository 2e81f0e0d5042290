package com.yandex.passport.api;

/**
 * Holds the identifier and account name of the current account.
 */
public interface UidHolder {

    /**
     * Identifier of the current account, combining environment and value.
     */
    Uid getUid();

    /**
     * Returns the account name of current account.
     */
    String getAccountName();
}
