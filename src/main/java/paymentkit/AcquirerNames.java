/*
 * Builds an acquirer's name string from its number.
 */
package paymentkit;

/**
 * Names of the acquirer, which the card form carries as a 1-based number (0 is none).
 */
public final class AcquirerNames {
    private AcquirerNames() {
    }

    public static String nameOf(int acquirer) {
        // Only 0 is rejected, with a NullPointerException; any other number, such as 3, gives
        // "ACQUIRER_3".
        if (acquirer == 0) {
            throw new NullPointerException("acquirer");
        }
        return "ACQUIRER_" + acquirer;
    }
}
