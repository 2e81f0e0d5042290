/*
 * get() returns the activity held by the challenge module this factory wraps. It checks for
 * SetCurrentAccountActivityModule first, then LogoutActivityModule, and treats any other module as
 * DeleteForeverActivityModule.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityModule;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivityModule;

/**
 * The challenge screens' module bindings, chosen by id: 0 is the activity the module was made with.
 */
public final class UiModuleFactory implements dagger.internal.Factory {
    public final int id;
    public final Object module;

    public UiModuleFactory(int id, Object module) {
        this.id = id;
        this.module = module;
    }

    @Override
    public final Object get() {
        if (id != 0) {
            // Only id 0 is defined. Any other id fails at once, with the id as the error message.
            throw new AssertionError(id);
        }
        if (module instanceof SetCurrentAccountActivityModule) {
            return ((SetCurrentAccountActivityModule) module).getActivity();
        }
        if (module instanceof LogoutActivityModule) {
            return ((LogoutActivityModule) module).getActivity();
        }
        // A module that matched neither check above is cast here, so a module of an unrelated type
        // throws ClassCastException.
        return ((DeleteForeverActivityModule) module).getActivity();
    }
}
