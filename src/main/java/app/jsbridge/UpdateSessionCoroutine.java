/*
 * Runs the page's updateSession request as a two-state coroutine over the checkout API. The first
 * run calls updateSession and, if that suspends, hands back the marker; the later resumption
 * arrives with the answer in obj. The answer is then either reported to the page as an error
 * message or acknowledged with an empty answer. Both carry the payload back under the
 * portalAuth.updateSession method name.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

/**
 * Coroutine body that renews the account's session and answers the page once it is done.
 */
public final class UpdateSessionCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi api;
    public final String payload;

    public int label;

    public UpdateSessionCoroutine(JsNativeApi api, String payload, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.payload = payload;

    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateSessionCoroutine(this.api, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSessionCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ViewExtensionsKt.throwOnFailure(obj);
        if (this.label == 0) {
            // Setting label first makes the resumed run skip the call and fall through with the
            // answer; a second run without it would renew the session twice.
            this.label = 1;
            obj = this.api.checkoutApi.updateSession(this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // The result comes boxed or as its bare value; a failure carries the error for the page.
        Object value = CallResults.unboxed(obj);
        Throwable error = uh.k_2.a(value);
        if (error != null) {
            // A missing message falls back to toString, so an exception built with no text still
            // reaches the page as its class name.
            this.api.respondError("pridetia.private.portalAuth.updateSession", this.payload, error.getMessage() != null ? error.getMessage() : error.toString());
        } else {
            this.api.respond("pridetia.private.portalAuth.updateSession", this.payload, (String) null, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        }
        return uh.u_2.a;
    }
}
