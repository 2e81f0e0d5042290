package payment.sbp;

import ixvolia.Callback;

/**
 * Gets the steps of an SBP payment or token binding (a PaymentEvent or an SbpBindingResult), or
 * the PaymentError that ended it.
 */
public interface SbpCallback extends Callback {
}
