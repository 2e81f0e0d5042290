/*
 * Resolves the manifest address and builds the web resources provider held in
 * webResourcesProvider, or returns null when the address is blank.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import web.cache.WebResourcesProviderImpl;
import app.api.MetricaReporter;
import kotlin.text.StringsKt;

public final class LazyManifestLoader extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyManifestLoader(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        String str;
        if (appComponent.appFacade.isProduction()) {
            // The profile is switched to production or testing here, even if the system property
            // below later replaces the address.
            appComponent.buildCredentials.useProduction();
            str = "https://food.example/app-manifest";
        } else {
            appComponent.buildCredentials.useTesting();
            str = "https://testing.food.example/app-manifest";
        }
        // A system property under PassportConfig.MANIFEST_URL overrides the default address.
        // Setting it to a blank string, such as a single space, makes the result null.
        str = System.getProperty(auth.PassportConfig.MANIFEST_URL, str);

        WebResourcesProviderImpl provider;
        if (!StringsKt.isBlank(str)) {
            String str2 = (String) appComponent.clientId.getValue();
            MetricaReporter deviceInfo = appComponent.getDeviceInfo();
            // Only the authEngine of the created web cache component is kept.
            provider = appComponent.webCacheComponentFactory.create(deviceInfo, str, str2).authEngine;
        } else {
            provider = null;
        }
        return provider;
    }
}
