/*
 * Picks the login interactor held in transportSelector from the account type in AccountConfig.
 * Mode 0 yields a PhonishLoginInteractor, mode 1 a NeophonishLoginInteractor, and any other mode
 * throws.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import account.LogoutInteractor;
import login.NeophonishLoginInteractor;
import login.PhonishLoginInteractor;
import app.passport.CookieReader;
import mode.AuthModeMapper;

public final class LazyTransportSelector extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyTransportSelector(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        int modeToInt = AuthModeMapper.toMode(appComponent.getAuthManager().getAccountType());
        // Both branches pass the LogoutInteractor from credentialsProvider, which is built here if
        // it is not yet built.
        Lazy lazy = appComponent.credentialsProvider;
        if (modeToInt != 0) {
            if (modeToInt == 1) {
                // Only this branch uses the CookieReader and the auth client's URL loader, so
                // picking it also builds the NetworkComponent.
                return new NeophonishLoginInteractor(appComponent.getAccountStore(), (LogoutInteractor) lazy.getValue(), appComponent.credentialsStorage, appComponent.getAuthManager(), AppComponent.getResultController(), (CookieReader) appComponent.uiSettings.getValue(), appComponent.getAuthClient().getHttpUrlLoader(), appComponent.getDeviceInfo());
            }
            // Any mode other than 0 or 1 ends here with NoWhenBranchMatchedException, so a new
            // account type needs its own branch above.
            throw new NoWhenBranchMatchedException();
        }
        return new PhonishLoginInteractor(appComponent.getAccountStore(), (LogoutInteractor) lazy.getValue(), appComponent.credentialsStorage, AppComponent.getResultController(), appComponent.getDeviceInfo());
    }
}
