/*
 * Builds a raw-typed call argument from either client credentials, under ClientCredentialsMethod's
 * key, or a stash string, under StashValueKey's key.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.credentials.ClientCredentials;

public final class ValueMethod extends ValueParam {
    public ValueMethod(ClientCredentials clientCredentials) {
        super(ClientCredentialsMethod.INSTANCE, clientCredentials);
    }

    public ValueMethod(String stashValue) {
        super(StashValueKey.INSTANCE, stashValue);
    }
}
