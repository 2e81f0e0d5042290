package payment.kit;

/**
 * Binds the card and bank images of a payment flow.
 */
public interface ImageBinder extends TokenStorage {
}
