// Stands for dagger.internal.DoubleCheck: a() is DoubleCheck.provider (create once, then cache).
package rh;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class c_2 {
    private c_2() {
    }

    public static <P extends Provider<T>, T> Provider<T> a(P provider) {
        return DoubleCheck.provider(provider);
    }
}
