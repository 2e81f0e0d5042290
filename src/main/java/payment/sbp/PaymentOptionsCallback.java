package payment.sbp;

import ixvolia.Callback;
import java.util.List;
import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;

/**
 * Receives the payment options (bank apps and browser cards) a payment sheet can offer.
 */
public interface PaymentOptionsCallback extends Callback<List<DeepLinkTarget>, PaymentError> {
}
