/*
 * Holds the AccountStore it is given in a final public field.
 */
package app.payment2;

import payment.AccountStore;

/**
 * The payment graph's account manager, over the account store.
 */
public final class AccountManager {
    public final AccountStore accountStore;

    public AccountManager(AccountStore accountStore) {
        this.accountStore = accountStore;
    }
}
