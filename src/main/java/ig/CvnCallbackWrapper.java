package ig;

import ixvolia.Callback;
import payment.kit.PaymentError;
import payment.kit.PaymentEvent;

/**
 * Receives the events of a payment that may ask for the card's CVN, or the error that ended it.
 */
public interface CvnCallbackWrapper extends Callback<PaymentEvent, PaymentError> {
}
