package payment.sbp;

/**
 * The SBP flow of a payment.
 */
public final class SbpFlow {

    /**
     * Told about the SBP flow of the payment it is set on.
     */
    public interface Listener {
    }
}
