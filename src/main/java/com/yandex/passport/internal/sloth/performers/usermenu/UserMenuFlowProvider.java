/*
 * Dagger factory whose get builds a new UserMenuFlowHolder, and so a new flow, on each call.
 */
package com.yandex.passport.internal.sloth.performers.usermenu;

import dagger.internal.Factory;

public final class UserMenuFlowProvider implements Factory {

    public static final class InstanceHolder {
        /**
         * One shared factory object, created when InstanceHolder is first used.
         */
        public static final UserMenuFlowProvider INSTANCE = new UserMenuFlowProvider();
    }

    @Override
    public final Object get() {
        return new UserMenuFlowHolder();
    }
}
