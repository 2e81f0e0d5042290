/*
 * A token source interface whose get delegates to exchangeOauthToken, so each call to get asks for
 * a new exchange promise.
 */
package bindings;

import app.async.Promise;
import async.PromiseResult;

/**
 * Keeps the payer's OAuth token for the payment backend: exchanges it and drops it when the
 * backend refuses it.
 */
public interface TokenManager extends ValueSupplier {
    PromiseResult dropOauthToken();

    Promise<TokenInfo> exchangeOauthToken();

    /** The token info of a fresh exchange. */
    @Override
    default Object get() {
        return exchangeOauthToken();
    }
}
