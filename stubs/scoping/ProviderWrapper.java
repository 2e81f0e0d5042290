// Stands for dagger.internal.DoubleCheck: wrap() is DoubleCheck.provider (create once, then cache).
package scoping;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProviderWrapper {
    private ProviderWrapper() {
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        return DoubleCheck.provider(provider);
    }
}
