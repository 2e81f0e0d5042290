package ig;

import app.payments.PaymentApi;
import ixvolia.Callback;
import payment.kit.PaymentError;

/**
 * Receives the handle of an authorized payment, or the error that kept it from starting.
 */
public interface TokenCallbackWrapper extends Callback<PaymentApi.AuthResult, PaymentError> {
}
