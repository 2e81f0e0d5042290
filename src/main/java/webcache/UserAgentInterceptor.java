package webcache;

import app.util2.InterceptorChain;

import httpclient.Interceptor;
import httpclient.Request;
import httpclient.Response;

import java.io.IOException;

/**
 * Sets the User-Agent header from the owner's userAgent on every request, replacing any existing
 * value.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final WebResourcesCacheRepository owner;

    public UserAgentInterceptor(WebResourcesCacheRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Response intercept(InterceptorChain chain) throws IOException {
        Request request = chain.request;
        Request.Builder newBuilder = new Request.Builder(request);
        newBuilder.header("User-Agent", this.owner.userAgent);
        return chain.proceed(newBuilder.build());
    }
}
