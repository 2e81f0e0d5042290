/*
 * Builds the NetworkComponent held in authClient through networkComponentFactory. The client
 * points at the account URL from AccountConfig and carries the CookieReader, the credential
 * storage and the registry's metrica config.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import net.NetworkComponent;
import app.passport.CookieReader;
import registry.AppRegistry;

public final class LazyAuthenticatedClient extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyAuthenticatedClient(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        NetworkComponent.ClientFactory factory = appComponent.networkComponentFactory;
        String baseUrl = appComponent.getAuthManager().buildAccountUrl();
        CookieReader value = (CookieReader) appComponent.uiSettings.getValue();
        // setupClient on the account config's profile runs after the base URL and the cookie
        // reader are resolved and before the client is created.
        appComponent.getAuthManager().buildCredentials.setupClient();
        return factory.createClient(baseUrl, value, false, appComponent.credentialsStorage, AppRegistry.get().metricaConfig);
    }
}
