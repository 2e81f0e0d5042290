/*
 * Adds a checkout API reference to an account dispatcher whose superclass constructor always
 * receives 4.
 */
package v1;

import accounts.AccountDispatcher;
import app.api.CheckoutApi;

/**
 * The web screen's own account dispatcher: the listeners of its web view stack, over the host's
 * account API.
 */
public final class CacheHolder extends AccountDispatcher {
    public final CheckoutApi checkoutApi;

    public CacheHolder(CheckoutApi checkoutApi) {
        super(4);
        this.checkoutApi = checkoutApi;
    }
}
