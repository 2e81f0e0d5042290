/*
 * Puts gzip Accept-Encoding and the configured User-Agent on OkHttp requests that are missing
 * either header.
 */
package auth;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import okhttp3.Interceptor.Chain;

import ii.l_2;

import java.io.IOException;

public final class UserAgentInterceptor implements Interceptor {

    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        l_2.f("userAgent", userAgent);
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request netMethods = chain.request();
        // If both headers exist, the request goes through as is; otherwise the builder adds both
        // values to a copy of the request.
        if (netMethods.header("Accept-Encoding") == null || netMethods.header("User-Agent") == null) {
            Request.Builder builders = new Request.Builder(netMethods);
            builders.addHeader("Accept-Encoding", "gzip");
            builders.addHeader("User-Agent", this.userAgent);
            return chain.proceed(builders.build());
        }
        return chain.proceed(netMethods);
    }
}
