/*
 * Builds the AccountConfig held in authManager from the profile component, the app facade and the
 * bradenix config.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.config.AccountConfig;
import app.config.ProfileComponent;
import bradenix.BradeNixConfig;
import bradenix.BradeNixComponent;
import facade.AppFacade;

public final class LazyAuthManager extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyAuthManager(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        ProfileComponent profileComponent = appComponent.buildCredentials;
        // Reading bradenixComponent here makes AccountConfig depend on clientId, the WorkEnqueuer
        // and the metrica reporter, because LazyWebViewFactory needs all three.
        BradeNixConfig config = ((BradeNixComponent) appComponent.bradenixComponent.getValue()).getConfig();
        AppFacade appFacade = appComponent.appFacade;
        return new AccountConfig(profileComponent, appFacade, config);
    }
}
