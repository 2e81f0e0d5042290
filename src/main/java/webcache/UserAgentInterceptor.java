/*
 * OkHttp interceptor that rebuilds each outgoing request with its User-Agent header set to the
 * repository's current value, then sends that copy down the chain.
 */
package webcache;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class UserAgentInterceptor implements Interceptor {
    public final WebResourcesCacheRepository owner;

    public UserAgentInterceptor(WebResourcesCacheRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        // header replaces any User-Agent already on the request, and the value is read again for
        // every request.
        newBuilder.header("User-Agent", this.owner.getUserAgent());
        return chain.proceed(newBuilder.build());
    }
}
