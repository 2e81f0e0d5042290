package sbp;

import ixvolia.Callback;

import payment.kit.PaymentError;

import paymentkit.SbpBindingResult;

/**
 * Gets the results of an SBP token binding (its redirect, then the token), or its error.
 */
public interface SbpCallback extends Callback<SbpBindingResult, PaymentError> {
}
