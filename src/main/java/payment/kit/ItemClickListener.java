package payment.kit;

import bindings.ActivityResultHandler;

/**
 * A Google Pay request's result handler as the activity provider registers it with the payment
 * activity.
 */
public interface ItemClickListener extends ActivityResultHandler {
}
