/*
 * Serves two bindings through one switch, and what both providers hold depends on the type: a
 * retriever and bootstrap helper for 0, an event reporter and context for 2. Callers must pair
 * each type with providers of the matching kinds, or the casts fail with ClassCastException.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.helper.BootstrapHelper;
import com.yandex.passport.internal.social.SmartLockDelegate;

/**
 * One class serves two bindings of the service module; the int passed to the constructor picks
 * which object get() returns: 0 the accounts retriever, 2 the smart-lock delegate.
 */
public final class ModuleProvidersFactory implements dagger.internal.Factory {
    public final Object module;
    public final javax.inject.Provider provider;
    public final javax.inject.Provider secondProvider;
    public final int type;

    public ModuleProvidersFactory(Object serviceModule, javax.inject.Provider provider, javax.inject.Provider secondProvider, int i) {
        this.module = serviceModule;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                ImmediateAccountsRetriever immediateAccountsRetriever = (ImmediateAccountsRetriever) this.provider.get();
                BootstrapHelper bootstrapHelper = (BootstrapHelper) this.secondProvider.get();
                // A null module throws NullPointerException here, after both providers have
                // already been read.
                this.module.getClass();
                ii.l_2.f("immediateAccountsRetriever", immediateAccountsRetriever);
                ii.l_2.f("bootstrapHelper", bootstrapHelper);
                // The retriever obtained from the provider is returned itself, so this binding
                // yields whatever instance that provider yields.
                return immediateAccountsRetriever;
            case 2:
                EventReporter2 eventReporter = (EventReporter2) this.provider.get();
                Context context = (Context) this.secondProvider.get();
                this.module.getClass();
                ii.l_2.f("eventReporter", eventReporter);
                ii.l_2.f("context", context);
                // Unlike type 0, each call here builds a new delegate.
                return new SmartLockDelegate(eventReporter, context);
            default:
                // Type 1 is not served: it and every value other than 0 or 2 raise AssertionError
                // with the type.
                throw new AssertionError(this.type);
        }
    }
}
