/*
 * Five backends with ordinals 0 to 4; PaymentRepositoryFactory switches on exactly these ordinals
 * and throws for any other.
 */
package payment.kit;

/**
 * The payment backend a build talks to; LOCAL is a server on this machine. Every backend but
 * production runs with debugging on.
 */
public enum Environment {
    PRODUCTION(false),
    TESTING(true),
    STAGING(true),
    TESTING2(true),
    LOCAL(true);

    public final boolean debug;

    Environment(boolean debug) {
        this.debug = debug;
    }
}
