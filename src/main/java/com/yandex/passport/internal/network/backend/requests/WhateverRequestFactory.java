/*
 * Stateless factory returning a new ExperimentsRequest.ExperimentsResponseTransformer on every
 * get(). Holder keeps one shared factory instance, created when Holder is first used.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class WhateverRequestFactory implements Factory<ExperimentsRequest.ExperimentsResponseTransformer> {

    public static final class Holder {
        public static final WhateverRequestFactory INSTANCE = new WhateverRequestFactory();
    }

    @Override
    public ExperimentsRequest.ExperimentsResponseTransformer get() {
        return new ExperimentsRequest.ExperimentsResponseTransformer();
    }
}
