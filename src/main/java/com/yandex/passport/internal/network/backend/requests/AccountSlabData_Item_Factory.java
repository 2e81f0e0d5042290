/*
 * Hands out a new AccountSlabData.Item on every get() call. The factory keeps no state, so the
 * single instance in InstanceHolder serves all callers.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class AccountSlabData_Item_Factory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final AccountSlabData_Item_Factory INSTANCE = new AccountSlabData_Item_Factory();
    }

    @Override
    public final Object get() {
        return new AccountSlabData.Item();
    }
}
