package auth;

import account.CredentialsStorage;

import bj.a0_2;
import bj.d0_2;
import bj.v_2;

import gj.g_2;

import ii.l_2;

import java.io.IOException;

import oi.h_2;

/**
 * Adds bearer and OAuth headers from stored credentials when a request lacks either one.
 */
public final class CredentialsInterceptor implements v_2 {

    public final CredentialsStorage credentialsStorage;

    public CredentialsInterceptor(CredentialsStorage credentialsStorage) {
        l_2.f("credentialsStorage", credentialsStorage);
        this.credentialsStorage = credentialsStorage;
    }

    @Override
    public final d0_2 a(g_2 chain) throws IOException {
        a0_2 netMethods = chain.f;
        // Runs when at least one of the two headers is absent; a request with both passes through
        // unchanged.
        if (netMethods.b("Authorization") == null || netMethods.b("X-Oauth-Token") == null) {
            a0_2.a_2 builders = new a0_2.a_2(netMethods);
            CredentialsStorage credentialsStorage = this.credentialsStorage;
            // Index 6 must match the token property in CredentialsStorage's property table.
            h_2<Object> property = CredentialsStorage.delegatedProperties[6];
            String token = (String) credentialsStorage.tokenDelegate.getValue(credentialsStorage, property);
            boolean isEmpty;
            if (token != null && token.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            // A null or empty token sends the request on without auth headers rather than failing.
            if(!isEmpty) {
                // Both headers carry the same token, once with the "Bearer " prefix and once bare.
                builders.a("Authorization", "Bearer " + token);
                builders.a("X-Oauth-Token", token);
            }
            return chain.c(builders.b());
        }
        return chain.c(netMethods);
    }
}
