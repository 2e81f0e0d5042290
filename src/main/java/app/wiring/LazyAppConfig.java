/*
 * Computes the string kept in clientId. It runs the ProfileComponent setup steps, then builds an
 * AppInfo from fixed app strings, the whitelabel id and the device manufacturer and model, and
 * returns its value.
 */
package app.wiring;

import android.os.Build;
import kotlin.jvm.internal.Lambda;
import ii.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.config.ProfileComponent;
import graph.AppGraph;
import app.core.AppInfo;
import registry.AppRegistry;

public final class LazyAppConfig extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyAppConfig(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        ProfileComponent profileComponent = appComponent.buildCredentials;
        // The four setup steps run in this order on each invoke, before the whitelabel id or any
        // device field is read.
        profileComponent.prepareBase();
        profileComponent.setupNetwork();
        profileComponent.setupPassport();
        profileComponent.setupMetrics();
        String whitelabelId = appComponent.appFacade.getWhitelabelId();
        AppGraph registeredComponent = AppRegistry.appComponent;

        Intrinsics.f("whitelabelId", whitelabelId);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Intrinsics.e("MANUFACTURER", manufacturer);
        Intrinsics.e("MODEL", model);
        return new AppInfo("FoodApp", "1.27.2", "38", "release", whitelabelId, manufacturer, model).value;
    }
}
