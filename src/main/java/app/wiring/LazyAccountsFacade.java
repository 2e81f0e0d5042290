/*
 * Builds the CookieReader held in uiSettings by wrapping the AccountConfig from getAuthManager, so
 * its first use also resolves the bradenix component and metrica.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.passport.CookieReader;

public final class LazyAccountsFacade extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyAccountsFacade(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        return new CookieReader(this.appComponent.getAuthManager());
    }
}
