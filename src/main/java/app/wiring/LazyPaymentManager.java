/*
 * Builds the AccountDelegateImpl held in accountDelegate, which gathers the component's account
 * objects.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import account.AccountDelegateImpl;
import account.PhoneBindingContext;
import account.LogoutInteractor;
import account.UpdateAuthInteractor;
import account.BindPhoneLauncher;
import login.LoginInteractor;
import registry.AppRegistry;

public final class LazyPaymentManager extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyPaymentManager(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        // Resolves the phone-binding, login, logout, update and bind-phone objects in that order,
        // then the registry's result controller, the passport helper, the credential storage and
        // the reporter. Any of them not yet built is built here.
        return new AccountDelegateImpl((PhoneBindingContext) appComponent.tokenProviderHolder.getValue(), (LoginInteractor) appComponent.transportSelector.getValue(), (LogoutInteractor) appComponent.credentialsProvider.getValue(), (UpdateAuthInteractor) appComponent.refreshHelper.getValue(), (BindPhoneLauncher) appComponent.billingRepository.getValue(), AppRegistry.get().resultController, appComponent.getAccountStore(), appComponent.credentialsStorage, appComponent.getDeviceInfo());
    }
}
