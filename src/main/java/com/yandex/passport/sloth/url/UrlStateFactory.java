/*
 * Dagger factory that creates a new UrlState on each get call and is reached through the single
 * INSTANCE in its holder class.
 */
package com.yandex.passport.sloth.url;

import dagger.internal.Factory;

public final class UrlStateFactory implements Factory {

    public static final class UrlStateFactoryHolder {
        public static final UrlStateFactory INSTANCE = new UrlStateFactory();
    }

    @Override
    public final Object get() {
        return new UrlState();
    }
}
