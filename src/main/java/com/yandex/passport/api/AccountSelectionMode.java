package com.yandex.passport.api;

/**
 * This enumeration provides different possible variants for choosing accounts
 */
public enum AccountSelectionMode {

    /**
     * Exactly one account can be chosen.
     */
    EXACTLY_ONE_ACCOUNT,
    /**
     * One or more accounts can be chosen.
     */
    ONE_OR_MORE_ACCOUNT
}
