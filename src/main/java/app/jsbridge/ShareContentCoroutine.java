/*
 * Coroutine body that shares text from the page through the system chooser. o reads the text from
 * the first parameter, sends a plain-text ACTION_SEND intent wrapped in a chooser, and replies to
 * the page with the original payload. i and invoke copy the api, payload and parameters into a
 * fresh instance for each start.
 */
package app.jsbridge;

import android.content.Intent;

import com.yandex.go.platform.js_api.JsNativeApi;
import com.yandex.go.platform.js_api.models.JsSharableContent;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.go.platform.js_api.JsNativeApi$shareContent$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class ShareContentCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String[] $params;
    public final String $payload;
    public final JsNativeApi api;

    public ShareContentCoroutine(JsNativeApi jsNativeApi, String str, kotlin.coroutines.Continuation continuation, String[] strArr) {
        super(2, continuation);
        this.$params = strArr;
        this.api = jsNativeApi;
        this.$payload = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShareContentCoroutine(this.api, this.$payload, continuation, this.$params);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareContentCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        // The first parameter and JsSharableContent's serializer are passed to yi.a_2.d.b. An
        // empty array throws ArrayIndexOutOfBoundsException here, and any failure at this step
        // comes before the try, so no reply is sent.
        String text = yi.a_2.d.b(JsSharableContent.Companion.serializer(), this.$params[0]).text;
        SharingHelper sharingHelper = this.api.sharing;
        sharingHelper.getClass();
        ii.l_2.f("text", text);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        Intent intentCreateChooser = Intent.createChooser(intent, null);
        // Only failures while starting the chooser are caught. They are logged through the
        // helper's logger, and the reply below is still sent.
        try {
            sharingHelper.context.startActivity(intentCreateChooser);
        } catch (Throwable th2) {
            sharingHelper.logger.reportError("JsSharingHandler", "Sharing content error", th2);
        }
        this.api.respond("pridetia.app.shareContent", this.$payload, null, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
