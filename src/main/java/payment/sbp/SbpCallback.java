package payment.sbp;

import ixvolia.Callback;

import payment.kit.PaymentError;
import payment.kit.PaymentEvent;

/**
 * Gets the events of an SBP payment, or the error that ended it.
 */
public interface SbpCallback extends Callback<PaymentEvent, PaymentError> {
}
