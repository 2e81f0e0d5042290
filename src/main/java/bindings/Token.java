/*
 * Holds a token and its hint; only the token goes through the constructor check.
 */
package bindings;

import ii.l_2;

public final class Token {

    public final String token;

    public final String tokenHint;

    public Token(String token, String tokenHint) {
        l_2.f("token", token);
        this.token = token;
        this.tokenHint = tokenHint;
    }
}
