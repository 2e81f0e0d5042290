package payment.sbp;

import java.util.List;

import ixvolia.Callback;
import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;

/**
 * Receives the bank apps that can take an SBP payment, or the error that kept the list from loading.
 */
public interface SbpBanksCallback extends Callback<List<DeepLinkTarget.ResolvedAppTarget>, PaymentError> {
}
