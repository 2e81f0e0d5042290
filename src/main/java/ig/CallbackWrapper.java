package ig;

import app.payment2.PaymentAction;
import ixvolia.Callback;
import payment.kit.PaymentError;

/**
 * Receives what a started payment asks of the screen next (a 3-D Secure page, a challenge, done)
 * or the error that ended it.
 */
public interface CallbackWrapper extends Callback<PaymentAction, PaymentError> {
}
