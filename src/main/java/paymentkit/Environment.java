package paymentkit;

/**
 * The payment backend that a payment sheet talks to.
 */
public final class Environment {
    public final String baseUrl;

    public Environment(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
