/*
 * Builds the AppThemeStorage held in appThemeStorage on the component's network client, which the
 * constructor creates eagerly, so nothing else needs resolving first.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.theming.AppThemeStorage;

public final class LazyBrowserInfo extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyBrowserInfo(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        return new AppThemeStorage(this.appComponent.networkClient);
    }
}
