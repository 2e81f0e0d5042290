/*
 * Supplies a new GooglePayHandler.GooglePayClientHolder on every get call, built from the Context
 * and LibraryBuildConfig read from its two providers. Nothing is cached here, so two calls yield
 * two separate holders. The module is only used through getClass, which throws a
 * NullPointerException if the module is null.
 */
package payment.injection;

import android.content.Context;

import payments.googlepay.GooglePayHandler;

import ii.l_2;

import modules.GooglePayModule;

import ixvolia.LibraryBuildConfig;

public final class GooglePayAvailabilityProvider implements dagger.internal.Factory {
    public final GooglePayModule module;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<LibraryBuildConfig> libraryBuildConfigProvider;

    public GooglePayAvailabilityProvider(GooglePayModule module, javax.inject.Provider<Context> contextProvider,
                                         javax.inject.Provider<LibraryBuildConfig> libraryBuildConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.libraryBuildConfigProvider = libraryBuildConfigProvider;
    }

    @Override
    public final Object get() {
        // Get dependencies
        Context context = this.contextProvider.get();
        LibraryBuildConfig libraryBuildConfig = this.libraryBuildConfigProvider.get();

        // Create Google Pay availability checker
        this.module.getClass();
        l_2.f("context", context);
        l_2.f("libraryBuildConfig", libraryBuildConfig);

        // Both providers are read before the holder is constructed, so a failing provider aborts
        // get before any holder exists.
        return new GooglePayHandler.GooglePayClientHolder(context, libraryBuildConfig);
    }
}
