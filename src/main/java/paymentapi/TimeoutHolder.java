/*
 * Wraps a nullable Long timeout in one immutable field.
 */
package paymentapi;

/**
 * The payment backend's request timeout; null means no timeout.
 */
public final class TimeoutHolder {
    public final Long timeout;

    public TimeoutHolder(Long timeout) {
        this.timeout = timeout;
    }
}
