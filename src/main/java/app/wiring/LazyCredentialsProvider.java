/*
 * Builds the LogoutInteractor held in credentialsProvider from the passport helper, the credential
 * storage, the account config, the cookie reader, the auth client's URL loader and the metrica
 * reporter.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.passport.CookieReader;
import account.LogoutInteractor;
import registry.AppRegistry;

public final class LazyCredentialsProvider extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyCredentialsProvider(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        // Both result-controller arguments come from AppRegistry.get().resultController, one
        // through getResultController and one read directly.
        return new LogoutInteractor(appComponent.getAccountStore(), appComponent.credentialsStorage, appComponent.getAuthManager(), (CookieReader) appComponent.uiSettings.getValue(), appComponent.getAuthClient().getHttpUrlLoader(), appComponent.getDeviceInfo(), AppComponent.getResultController(), AppRegistry.get().resultController);
    }
}
