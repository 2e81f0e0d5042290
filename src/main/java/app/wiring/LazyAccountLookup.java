package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import splash.RaldeLinComponent;
import launch.LaunchParams;

/**
 * Returns null when no launch params were given. Callers of raldeLinComponent must therefore
 * handle null; the splash factory is never invoked in that case.
 */
public final class LazyAccountLookup extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyAccountLookup(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        LaunchParams launchParams = appComponent.launchParams;
        RaldeLinComponent raldeLinComponent = null;
        if (launchParams != null) {
            String str = launchParams.clientId;
            raldeLinComponent = appComponent.raldeLinComponentFactory.create(appComponent.context, str).component;
        }
        return raldeLinComponent;
    }
}
