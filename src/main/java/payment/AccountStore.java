/*
 * Wraps one account source, fixed at construction and exposed as a public final field.
 */
package payment;

/**
 * The payment graph's account store, over the account source.
 */
public final class AccountStore {
    public final AccountSource accountSource;

    public AccountStore(AccountSource accountSource) {
        this.accountSource = accountSource;
    }
}
