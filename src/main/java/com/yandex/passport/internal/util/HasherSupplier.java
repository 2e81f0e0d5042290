/*
 * Provider that returns a new Sha256Base64Hasher on every get call. Holder keeps one shared
 * supplier, created when Holder is first used.
 */
package com.yandex.passport.internal.util;

import javax.inject.Provider;

public final class HasherSupplier implements Provider<Sha256Base64Hasher> {

    public static final class Holder {
        public static final HasherSupplier instance = new HasherSupplier();
    }

    @Override
    public Sha256Base64Hasher get() {
        return new Sha256Base64Hasher();
    }
}
