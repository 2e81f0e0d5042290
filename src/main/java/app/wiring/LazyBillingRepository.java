/*
 * Builds the BindPhoneLauncher held in billingRepository from the registry's result controller,
 * the PassportHelper and the credential storage.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import account.BindPhoneLauncher;
import platform.activity.result.ExternalActivityResultController;

public final class LazyBillingRepository extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyBillingRepository(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        // getClass throws NullPointerException when appComponent is null, before the static call,
        // which does not need an instance.
        appComponent.getClass();
        ExternalActivityResultController resultController = AppComponent.getResultController();
        return new BindPhoneLauncher(resultController, appComponent.getAccountStore(), appComponent.credentialsStorage);
    }
}
