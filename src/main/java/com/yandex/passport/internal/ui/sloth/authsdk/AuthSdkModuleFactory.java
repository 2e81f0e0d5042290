/*
 * One factory class serves two bindings of the module, chosen by the id given at construction.
 * Both values are read from fields the module fixed when it was built, so every get on one factory
 * returns the same object.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import dagger.internal.Factory;

/**
 * Graph factory over AuthSdkSlothActivityModule: id 0 gives the activity, any other id the SlothParams.
 */
public final class AuthSdkModuleFactory implements Factory {
    public final int id;
    public final AuthSdkSlothActivityModule module;

    public AuthSdkModuleFactory(int id, AuthSdkSlothActivityModule module) {
        this.id = id;
        this.module = module;
    }

    @Override
    public final Object get() {
        if (id == 0) {
            return module.activity;
        }
        return module.slothParams;
    }
}
