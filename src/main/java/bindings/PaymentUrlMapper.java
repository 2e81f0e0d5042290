/*
 * Step of prepareSession that takes the purchaseToken out of the stored PaymentResponse; it
 * becomes element 0 of the joined list and the purchase token of PurchaseData.
 */
package bindings;

public final class PaymentUrlMapper extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final PaymentUrlMapper INSTANCE = new PaymentUrlMapper();

    public PaymentUrlMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentResponse paymentResponse = (PaymentResponse) obj;
        ii.l_2.f("response", paymentResponse);
        return paymentResponse.purchaseToken;
    }
}
