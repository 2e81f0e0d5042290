/*
 * Builds a URL from the API address in the given environment config each time it is invoked as a
 * no-argument function. Any exception from the URL constructor, including the checked
 * MalformedURLException, is rethrown unchanged and not wrapped.
 */
package app.providers;

import kotlin.jvm.functions.Function0;

import java.net.URL;

import kotlin.jvm.internal.Lambda;

import ixvolia.EnvironmentConfig;

public final class ConfigUrlProvider extends Lambda implements Function0 {
    public final EnvironmentConfig config;

    public ConfigUrlProvider(EnvironmentConfig envConfig) {
        super(0);
        this.config = envConfig;
    }

    @Override
    public final Object invoke() {
        EnvironmentConfig envConfig = this.config;
        try {
            // The address is read from the config on each call, not once at construction.
            return new URL(envConfig.getApiUrl());
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw only satisfies the compiler, and
            // the caller receives the original exception object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws ClassCastException and the
        // original throwable propagates as is.
        throw (T) thrown;
    }
}
