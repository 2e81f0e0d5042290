/*
 * Builds the PhoneBindingContext held in tokenProviderHolder from the CookieReader, the credential
 * storage and the PassportHelper. Its first use therefore also resolves AccountConfig and the
 * metrica reporter.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.passport.CookieReader;
import account.PhoneBindingContext;

public final class LazyTokenProvider extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyTokenProvider(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        return new PhoneBindingContext((CookieReader) appComponent.uiSettings.getValue(), appComponent.credentialsStorage, appComponent.getAccountStore());
    }
}
