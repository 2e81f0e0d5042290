/*
 * Builds the PushAckComponent: it calls raldeLinFactory to get the list of push ack items and
 * hands that list to pushAckComponentFactory.
 */
package app.wiring;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.work.WorkEnqueuer;

public final class LazyBradenixRoutes extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyBradenixRoutes(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        // The metrica client id is cast to String. getAuthClient and getDeviceInfo may build the
        // network client and start metrica if this is their first use.
        List list = (List) appComponent.raldeLinFactory.invoke(appComponent.appFacade.getLocale(), (String) appComponent.metricaCredentialsStorage.storage.getClientId(), (WorkEnqueuer) appComponent.tokenProvider.getValue(), appComponent.getAuthClient(), appComponent.getDeviceInfo());
        return appComponent.pushAckComponentFactory.create(list);
    }
}
