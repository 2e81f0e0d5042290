/*
 * Implements NetworkComponent the same way as the app graph: the constructor wraps each factory
 * with rh.c_2.a and feeds earlier providers into later ones, and the two getters call get() on the
 * matching provider. The other five providers have no getter on the interface.
 */
package di;

import com.yandex.passport.internal.di.module.c0_2;
import com.yandex.passport.internal.di.module.i_2;
import com.yandex.passport.internal.di.module.p;
import com.yandex.passport.internal.ui.zentavio.di.f_2;

import http.Api;
import http.HttpClient;
import http.ProxyConfig;

import java.util.Map;

import modules.NetworkModule;

import network.Converter;
import network.CookieStore;
import network.Header;
import network.TokenService;

public final class NetworkComponentImpl implements NetworkComponent {
    public javax.inject.Provider<HttpClient> clientProvider;
    public javax.inject.Provider<ProxyConfig> proxyProvider;
    public javax.inject.Provider<CookieStore> cookieStoreProvider;
    public javax.inject.Provider<Converter> converterProvider;
    public javax.inject.Provider<Api> apiProvider;
    public javax.inject.Provider<Map<String, Header>> headersProvider;
    public javax.inject.Provider<TokenService> tokenServiceProvider;

    public NetworkComponentImpl(NetworkModule networkModule) {
        clientProvider = rh.c_2.a(new c0_2(3, networkModule));
        // Order matters: client before proxy, proxy and cookie store before converter, and API and
        // headers before the token service; a provider read before it is assigned would be passed
        // as null.
        proxyProvider = rh.c_2.a(new i_2(networkModule, clientProvider, 6));
        cookieStoreProvider = rh.c_2.a(new f_2(3, networkModule));
        converterProvider = rh.c_2.a(new p(networkModule, proxyProvider, cookieStoreProvider, 2));
        apiProvider = rh.c_2.a(new com.yandex.passport.internal.ui.sloth.authsdk.f_2(4, networkModule));
        headersProvider = rh.c_2.a(new com.yandex.passport.internal.ui.zentavio.di.c_2(5, networkModule));
        tokenServiceProvider = rh.c_2.a(
                new com.yandex.passport.internal.core.tokens.f_2(networkModule, apiProvider, headersProvider));
    }

    @Override
    public final CookieStore getCookieStore() {
        return cookieStoreProvider.get();
    }

    @Override
    public final TokenService getTokenService() {
        return tokenServiceProvider.get();
    }
}
