/*
 * Holds the purchase token, email and an extra value; ValuesHandler uses a non-null extra as the
 * order tag for binding before payment.
 */
package bindings;

import ii.l_2;

public final class PurchaseData {

    public final String purchaseToken;

    public final String email;

    public final String extra;

    public PurchaseData(
            String purchaseToken, 
            String email, 
            String extra
    ) {
        l_2.f("purchaseToken", purchaseToken);
        l_2.f("email", email);
        this.purchaseToken = purchaseToken;
        this.email = email;
        this.extra = extra;
    }
}
