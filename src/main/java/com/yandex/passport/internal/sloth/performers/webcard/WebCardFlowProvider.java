/*
 * Dagger factory whose get returns a new WebCardFlowHolder, with its own flow, every time.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import dagger.internal.Factory;

public final class WebCardFlowProvider implements Factory {

    public static final class InstanceHolder {
        /**
         * One shared factory instance, initialised lazily when InstanceHolder is first used.
         */
        public static final WebCardFlowProvider INSTANCE = new WebCardFlowProvider();
    }

    @Override
    public final Object get() {
        return new WebCardFlowHolder();
    }
}
