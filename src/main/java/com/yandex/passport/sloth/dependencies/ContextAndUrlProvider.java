/*
 * Dagger factory that returns either the Android context or the URL provider from a
 * SlothDependencies2, picked by the id fixed at construction. Each get() call reads the field
 * again and passes it through EmptySerializers.checkNotNull.
 */
package com.yandex.passport.sloth.dependencies;

import android.content.Context;

import com.yandex.passport.api.EmptySerializers;

public final class ContextAndUrlProvider implements dagger.internal.Factory {
    // Selects which dependency get() returns.
    public final int id;
    public final SlothDependencies2 dependencies;

    public ContextAndUrlProvider(SlothDependencies2 slothDependencies2, int i) {
        this.id = i;
        this.dependencies = slothDependencies2;
    }

    @Override
    public final Object get() {
        // Id 0 selects the context; any other value, including negative ones, selects the URL
        // provider.
        switch (this.id) {
            case 0:
                Context context = this.dependencies.context;
                EmptySerializers.checkNotNull(context);
                return context;
            default:
                SlothUrlProvider urlProvider = this.dependencies.urlProvider;
                EmptySerializers.checkNotNull(urlProvider);
                return urlProvider;
        }
    }
}
