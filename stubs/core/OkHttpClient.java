// Stand-in for okhttp3.OkHttpClient under its obfuscated builder members: a adds an interceptor, j is the cookie jar.
package core;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

public class OkHttpClient extends okhttp3.OkHttpClient {
    public OkHttpClient(Builder builder) {
        super(builder.delegate.cookieJar(builder.j));
    }

    public static final class Builder {
        final okhttp3.OkHttpClient.Builder delegate = new okhttp3.OkHttpClient.Builder();
        public CookieJar j = CookieJar.NO_COOKIES;

        public Builder a(Interceptor interceptor) {
            delegate.addInterceptor(interceptor);
            return this;
        }
    }
}
