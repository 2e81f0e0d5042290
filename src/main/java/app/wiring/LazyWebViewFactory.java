/*
 * Builds the bradenix component held in bradenixComponent through the factory passed to the
 * AppComponent constructor. That factory is kept only in this builder, not in a component field.
 */
package app.wiring;

import com.yandex.go.features.bradenix.PlatformUrls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.work.WorkEnqueuer;
import app.api.MetricaReporter;
import bradenix.BradeNixComponent;

public final class LazyWebViewFactory extends Lambda implements Function0 {
    public final /* synthetic */ BradeNixComponent.BradeNixFactory bradenixFactory;
    public final /* synthetic */ AppComponent appComponent;

    public LazyWebViewFactory(AppComponent appComponent, BradeNixComponent.BradeNixFactory bradenixFactory) {
        super(0);
        this.appComponent = appComponent;
        this.bradenixFactory = bradenixFactory;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        PlatformUrls platformUrls = new PlatformUrls(appComponent.appFacade.getUrls());
        // Resolving the WorkEnqueuer, clientId and the reporter here means the first bradenix read
        // also runs the profile setup steps and starts metrica.
        WorkEnqueuer workEnqueuer = (WorkEnqueuer) appComponent.tokenProvider.getValue();
        String str = (String) appComponent.clientId.getValue();
        MetricaReporter metricaReporter = appComponent.getDeviceInfo();
        BradeNixComponent.BradeNixFactory bradeNixFactory = this.bradenixFactory;
        // The platform URLs come from appFacade.getUrls, wrapped in PlatformUrls before they reach
        // the factory.
        return bradeNixFactory.create(platformUrls, workEnqueuer, str, metricaReporter);
    }
}
