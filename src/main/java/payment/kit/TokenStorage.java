package payment.kit;

/**
 * Where a payment session keeps the objects its token was issued with.
 */
public interface TokenStorage {
}
