package challenger;

import bindings.TokenData;

import ixvolia.Callback;

import payment.kit.PaymentError;

/**
 * Gets the token that a verified challenge code gives, or the error of the check.
 */
public interface VerifyCallback extends Callback<TokenData, PaymentError> {
}
