package payment.kit;

/**
 * The host that hands activity results back to a Google Pay request.
 */
public interface ResultProvider {
}
