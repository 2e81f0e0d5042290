/*
 * Builds the PassportHelper held in accountStore from the context, the passport API created in the
 * constructor, the AccountConfig and the metrica reporter, resolving the last two first if needed.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.passport.PassportHelper;

public final class LazySessionStore extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazySessionStore(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        return new PassportHelper(appComponent.context, appComponent.passportApi, appComponent.getAuthManager(), appComponent.getDeviceInfo());
    }
}
