/*
 * Runs as a resumable state machine. invoke makes a fresh copy through i and starts it with o. o
 * makes the payments call once and returns early if that call suspends; on resume it runs again
 * with the result and skips the call. The page then gets, under the bindCard method and the
 * caller's payload, either an error text or a JsBindingResponse.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

/**
 * Coroutine body that binds a card through the payments delegate and answers the page with the bound card.
 */
public final class BindCardCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi api;
    public final String payload;
    public final String[] params;
    /**
     * 0 before the payments call is made and 1 after it, so a resumed o goes straight to the
     * answer.
     */
    public int label;

    public BindCardCoroutine(JsNativeApi api, String payload, kotlin.coroutines.Continuation continuation, String[] params) {
        super(2, continuation);
        this.api = api;
        this.payload = payload;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BindCardCoroutine(this.api, this.payload, continuation, this.params);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindCardCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ViewExtensionsKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            // params[0] is the only parameter read, so an empty array fails here before any call
            // is made.
            obj = this.api.jsBridge.paymentsDelegate.fetchPaymentMethods(this.params[0], this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // The result comes boxed or as its bare value; a failure carries the error for the page.
        Object value = obj instanceof uh.k_2 ? ((uh.k_2) obj).a : obj;
        Throwable error = uh.k_2.a(value);
        if (error != null) {
            // Falls back to the error's toString when its message is null, so an error without a
            // message still sends a reason.
            this.api.respondError("pridetia.private.payments.bindCard", this.payload, error.getMessage() != null ? error.getMessage() : error.toString());
        } else {
            // A null value is answered as a null JSON result; any other value must be a
            // CardBindingData.
            this.api.respond("pridetia.private.payments.bindCard", this.payload, value == null ? null : ((app.bridge.models.CardBindingData) value).toJsResponse(), ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(com.yandex.go.platform.js_api.models.JsBindingResponse.class)), false);
        }
        return uh.u_2.a;
    }
}
