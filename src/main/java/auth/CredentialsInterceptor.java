/*
 * Adds the stored OAuth token to outgoing OkHttp requests that lack either auth header. The token
 * is read from CredentialsStorage on every such request, so a newly saved token takes effect on
 * the next call.
 */
package auth;

import account.CredentialsStorage;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import okhttp3.Interceptor.Chain;

import ii.l_2;

import java.io.IOException;

import kotlin.reflect.KProperty;

public final class CredentialsInterceptor implements Interceptor {

    public final CredentialsStorage credentialsStorage;

    public CredentialsInterceptor(CredentialsStorage credentialsStorage) {
        l_2.f("credentialsStorage", credentialsStorage);
        this.credentialsStorage = credentialsStorage;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request netMethods = chain.request();
        // The request passes on untouched only when both headers are already present; missing just
        // one is enough to rebuild it.
        if (netMethods.header("Authorization") == null || netMethods.header("X-Oauth-Token") == null) {
            Request.Builder builders = new Request.Builder(netMethods);
            CredentialsStorage credentialsStorage = this.credentialsStorage;
            KProperty<Object> property = CredentialsStorage.properties[6];
            String token = (String) credentialsStorage.authToken.getValue(credentialsStorage, property);
            boolean isEmpty;
            // A null or empty token adds nothing, and the request goes out as an unchanged copy.
            // For token abc the request gains Authorization: Bearer abc and X-Oauth-Token: abc.
            if (token != null && token.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            if(!isEmpty) {
                builders.addHeader("Authorization", "Bearer " + token);
                builders.addHeader("X-Oauth-Token", token);
            }
            return chain.proceed(builders.build());
        }
        return chain.proceed(netMethods);
    }
}
