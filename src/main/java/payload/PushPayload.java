/*
 * Holds no state and adds no behaviour; each subclass supplies its own timestamp and uid values.
 */
package payload;

/**
 * A push message of the account backend, addressed to one account.
 */
public abstract class PushPayload {
    public abstract long getTimestamp();

    public abstract long getUid();
}
