/*
 * Contract for the network graph, exposing a cookie store and a token service.
 */
package di;

import network.CookieStore;
import network.TokenService;

public interface NetworkComponent {
    CookieStore getCookieStore();

    TokenService getTokenService();
}
