/*
 * Chooses the identifier by PaymentInfo subtype: a card gives its bindingId, and a wallet or
 * amount info gives its id. Any other subtype gives null, and so does null, since instanceof is
 * false for null.
 */
package payment.ext;

import payment.kit.PaymentInfo;

/**
 * The value a merchant names a payment method by, as in a default option setting.
 */
public final class PaymentOptions {
    public static String optionValue(PaymentInfo paymentInfo) {
        if (paymentInfo instanceof PaymentInfo.Card) {
            return ((PaymentInfo.Card) paymentInfo).bindingId;
        }
        if (paymentInfo instanceof PaymentInfo.Wallet) {
            return ((PaymentInfo.Wallet) paymentInfo).id;
        }
        if (paymentInfo instanceof PaymentInfo.AmountInfo) {
            return ((PaymentInfo.AmountInfo) paymentInfo).id;
        }
        return null;
    }
}
