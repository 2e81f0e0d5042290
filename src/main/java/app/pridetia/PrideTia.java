/*
 * Keeps a process-wide platform component and a synchronized lazy service built from it.
 * requirePlatform throws while platform is null, so platform must be set before the first
 * getService call.
 */
package app.pridetia;

import app.util2.CompatUtils;

import app.di.AppComponent;
import app.di.ViewModelState;

import kotlin.Lazy;

public final class PrideTia {
    public static AppComponent platform;
    public static final Lazy service = CompatUtils.synchronizedLazy(ServiceFactory.INSTANCE);

    public static ViewModelState getService() {
        return (ViewModelState) service.getValue();
    }

    public static AppComponent requirePlatform() {
        AppComponent platformComponent = platform;
        if (platformComponent != null) {
            return platformComponent;
        }
        throw new IllegalArgumentException("PrideTia.init must be invoked before using Go Platform".toString());
    }
}
