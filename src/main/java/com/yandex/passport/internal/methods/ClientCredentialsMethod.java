/*
 * Shared typed key for ClientCredentials under "client-credentials", flag false; it holds no value
 * itself, callers supply the ClientCredentials.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.credentials.ClientCredentials;

public final class ClientCredentialsMethod extends TypedKey<ClientCredentials> {

    public static final ClientCredentialsMethod INSTANCE = new ClientCredentialsMethod();

    public ClientCredentialsMethod() {
        super("client-credentials", false);
    }
}
