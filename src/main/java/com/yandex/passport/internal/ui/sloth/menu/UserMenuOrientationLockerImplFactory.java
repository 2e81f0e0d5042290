/*
 * A stateless factory reached through InstanceHolder.INSTANCE, a holder class the JVM loads only
 * on first use. Each get builds a new UserMenuOrientationLockerImpl.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import dagger.internal.Factory;

/**
 * Builds the orientation locker of the user menu; it needs no inputs, so one shared factory serves the graph.
 */
public final class UserMenuOrientationLockerImplFactory implements Factory {
    public static final class InstanceHolder {
        public static final UserMenuOrientationLockerImplFactory INSTANCE = new UserMenuOrientationLockerImplFactory();
    }

    @Override
    public final Object get() {
        return new UserMenuOrientationLockerImpl();
    }
}
