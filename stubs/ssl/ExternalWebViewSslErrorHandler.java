// Stands for the maker's web-view SSL error library; without its trusted certificates every SSL error is refused, as the platform does.
package ssl;

import android.content.Context;
import android.net.http.SslError;

import sslconfig.SslHandlerConfig;

public final class ExternalWebViewSslErrorHandler {
    public interface Callback {
        void onProceed();

        void onReject();
    }

    private ExternalWebViewSslErrorHandler() {
    }

    public static ExternalWebViewSslErrorHandler create(Context context, SslHandlerConfig config, Object logger) {
        return new ExternalWebViewSslErrorHandler();
    }

    public void handle(SslError error, Callback callback) {
        callback.onReject();
    }
}
