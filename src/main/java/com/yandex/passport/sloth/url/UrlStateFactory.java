package com.yandex.passport.sloth.url;

import rh.d_2;

public final class UrlStateFactory implements d_2 {

    public static final class UrlStateFactoryHolder {
        public static final UrlStateFactory INSTANCE = new UrlStateFactory();
    }

    @Override
    public final Object get() {
        // A new instance each call; only the factory itself is shared.
        return new UrlState();
    }
}
