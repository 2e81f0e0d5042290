/*
 * One call per token, whose promise resolves with a BindingInfo holding the token and its hint.
 */
package bindings;

import app.async.Promise;

/**
 * Binds a Google Pay token under an order tag and gives the payment token the backend made of it.
 */
public interface GooglePayBinding {
    Promise<BindingInfo> bindGooglePay(String googlePayToken, String orderTag);
}
