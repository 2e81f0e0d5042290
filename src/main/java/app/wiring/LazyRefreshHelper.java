/*
 * Builds the UpdateAuthInteractor held in refreshHelper from the passport helper, the credential
 * storage, the account config, the auth client's URL loader and the metrica reporter, building any
 * of these not yet resolved.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import account.UpdateAuthInteractor;

public final class LazyRefreshHelper extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyRefreshHelper(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        return new UpdateAuthInteractor(appComponent.getAccountStore(), appComponent.credentialsStorage, appComponent.getAuthManager(), appComponent.getAuthClient().getHttpUrlLoader(), appComponent.getDeviceInfo());
    }
}
