/*
 * Dagger factory that hands out one of two objects held by a SlothDependencies2, chosen by the id
 * fixed at construction. Each get() call reads the field again and passes it through
 * EmptySerializers.checkNotNull before returning it.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.api.EmptySerializers;

public final class AuthAndWebParamsProvider implements dagger.internal.Factory {
    // Selects which dependency get() returns.
    public final int id;
    public final SlothDependencies2 dependencies;

    public AuthAndWebParamsProvider(SlothDependencies2 slothDependencies2, int i) {
        this.id = i;
        this.dependencies = slothDependencies2;
    }

    @Override
    public final Object get() {
        // Only id 0 yields the auth delegate; every other id, negative ones included, falls
        // through to the web params provider.
        switch (this.id) {
            case 0:
                SlothAuthDelegate slothAuthDelegate = this.dependencies.authDelegate;
                EmptySerializers.checkNotNull(slothAuthDelegate);
                return slothAuthDelegate;
            default:
                SlothWebParamsProvider webParamsProvider = this.dependencies.webParamsProvider;
                EmptySerializers.checkNotNull(webParamsProvider);
                return webParamsProvider;
        }
    }
}
