/*
 * Builds the WorkEnqueuer held in tokenProvider from the context alone; the bradenix factory and
 * raldeLinFactory both take it.
 */
package app.wiring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.work.WorkEnqueuer;

public final class LazyLocaleProvider extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyLocaleProvider(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        return new WorkEnqueuer(this.appComponent.context);
    }
}
