/*
 * Handles the 3-D Secure redirect URL. It sends a 3ds_confirmation analytics event and then passes
 * the URL string to the method performer's onRedirect. It returns Unit because this step produces
 * no value for the next one.
 */
package bindings;

import app.async.RedirectUrl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeDsConfirmHandler extends Lambda implements Function1 {
    public final MethodPerformer performer;

    public ThreeDsConfirmHandler(MethodPerformer method) {
        super(1);
        this.performer = method;
    }

    @Override
    public final Object invoke(Object obj) {
        RedirectUrl url = (RedirectUrl) obj;
        Intrinsics.checkNotNullParameter(url, "url");
        AnalyticsEvents.eventSink.getClass();
        AnalyticsEvents.EventFactory.createSimpleEvent("3ds_confirmation").send();
        this.performer.onRedirect(url.url);
        return Unit.INSTANCE;
    }
}
