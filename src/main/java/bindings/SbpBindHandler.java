/*
 * After a bind call, passes the redirect URL to the callback and hands the response on unchanged.
 */
package bindings;

import app.async.Promises;
import callbacks.BindSbpCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the payer to the bank's page for a new SBP token and passes the token on.
 */
public final class SbpBindHandler extends Lambda implements Function1 {
    public final BindSbpCallback callback;
    public final CardRepository repository;

    public SbpBindHandler(BindSbpCallback callback, CardRepository repository) {
        super(1);
        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        SbpTokenResponse response = (SbpTokenResponse) obj;
        // A response without a redirect URL skips the callback but still resolves.
        if (response.redirectUrl != null) {
            this.callback.onRedirect(response.redirectUrl);
        }
        // The promise is resolved with the same response object, so the next step still has the
        // token id.
        return Promises.resolved(response);
    }
}
