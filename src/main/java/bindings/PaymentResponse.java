/*
 * Carries only the purchase token. PaymentItemParser may build one from a reply that lacks the
 * token.
 */
package bindings;

/**
 * The backend's answer to an initiated or supplied payment: the purchase token it goes by.
 */
public final class PaymentResponse {
    public final String purchaseToken;

    public PaymentResponse(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
