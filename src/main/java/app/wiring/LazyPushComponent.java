/*
 * Builds the push component held in pushComponent by passing the context to pushComponentFactory;
 * no other field of the component needs resolving first.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyPushComponent extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyPushComponent(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        return appComponent.pushComponentFactory.create(appComponent.context);
    }
}
