package payment.kit;

/**
 * The payment backend a build talks to; LOCAL is a server on this machine.
 */
public enum Environment {
    PRODUCTION,
    TESTING,
    STAGING,
    TESTING2,
    LOCAL
}
