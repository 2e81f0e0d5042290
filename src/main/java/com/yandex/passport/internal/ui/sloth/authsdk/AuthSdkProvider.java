/*
 * Gives the graph the debug-information delegate of the source, which get casts to
 * SlothDependencies. A source of any other type therefore fails with ClassCastException on each
 * call.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.sloth.ui.dependencies.DebugInfoDependency;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

import dagger.internal.Factory;

/**
 * Shared provider of the sloth screen's graph: case 2 hands on the debug-information delegate of
 * the screen's SlothDependencies.
 */
public final class AuthSdkProvider implements Factory<DebugInfoDependency> {
    public final int id;
    public final Object source;

    public AuthSdkProvider(int id, Object source) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final DebugInfoDependency get() {
        // Read from the source on every call; nothing is cached in this provider.
        DebugInfoDependency delegate = ((SlothDependencies) source).debugInformationDelegate;
        EmptySerializers.checkProvidesNotNull(delegate);
        return delegate;
    }
}
