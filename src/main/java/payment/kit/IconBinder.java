package payment.kit;

/**
 * Binds a payment method's icon; handed through to the Google Pay launch.
 */
public interface IconBinder {
}
