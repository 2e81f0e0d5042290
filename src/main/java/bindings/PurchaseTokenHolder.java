/*
 * Wraps the purchase token that PurchaseTokenParser reads from a response.
 */
package bindings;

public final class PurchaseTokenHolder {

    public final String purchaseToken;

    public PurchaseTokenHolder(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
