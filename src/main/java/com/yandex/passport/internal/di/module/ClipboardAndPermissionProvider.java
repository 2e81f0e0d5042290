/*
 * Dagger factory that serves two bindings from one provider, selected by type. Type 0 returns the
 * ClipboardControllerImpl from the provider unchanged; any other value wraps the provided Context
 * in a new PermissionChecker on each call. The provider's element type must match the selected
 * case.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.permission.PermissionChecker;
import com.yandex.passport.internal.clipboard.ClipboardControllerImpl;

public final class ClipboardAndPermissionProvider implements dagger.internal.Factory {
    // Selects which binding get() provides
    public final int type;
    public final ServiceModule module;
    public final javax.inject.Provider provider;

    public ClipboardAndPermissionProvider(ServiceModule serviceModule, javax.inject.Provider provider, int i) {
        this.type = i;
        this.module = serviceModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        ServiceModule serviceModule = this.module;
        javax.inject.Provider provider = this.provider;
        switch (i) {
            case 0:
                // The cast must match; a provider of another type throws ClassCastException here.
                ClipboardControllerImpl clipboardControllerImpl = (ClipboardControllerImpl) provider.get();
                serviceModule.getClass();
                ii.l_2.f("impl", clipboardControllerImpl);
                return clipboardControllerImpl;
            default:
                Context context = (Context) provider.get();
                serviceModule.getClass();
                ii.l_2.f("context", context);
                // A new checker is created on every get() call, not shared.
                return new PermissionChecker(context);
        }
    }
}
