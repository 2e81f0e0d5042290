/*
 * Coroutine body for the openLinkInBrowser bridge call. It takes the first parameter as a link and
 * tries to open it with an ACTION_VIEW intent through the api's context. For links starting with
 * the app's own prefix, it falls back to the store page when no activity can handle them. invoke
 * copies the instance through i and runs o at once. Whatever happened, it ends by responding under
 * "pridetia.app.openLinkInBrowser" with a null result.
 */
package app.jsbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.yandex.go.platform.js_api.JsNativeApi;

import app.pelledex.ViewExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.go.platform.js_api.JsNativeApi$openLinkInBrowserCallback$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class OpenLinkInBrowserCallback extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi this$0;
    public final String[] params;
    // Passed to respond as the call's id, in the same place ReadFromStorageCallback passes
    // callbackId; the link that is opened comes from params, not from this field.
    public final String url;

    public OpenLinkInBrowserCallback(JsNativeApi jsNativeApi, String str, kotlin.coroutines.Continuation continuation, String[] strArr) {
        super(2, continuation);
        this.params = strArr;
        this.this$0 = jsNativeApi;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenLinkInBrowserCallback(this.this$0, this.url, continuation, this.params);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OpenLinkInBrowserCallback) (Object) i((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        // firstOrNull yields null for an empty params array, which skips the open attempt but
        // still sends the response.
        String link = kotlin.collections.ArraysKt.firstOrNull(this.params);
        if (link != null) {
            JsNativeApi jsNativeApi = this.this$0;
            Uri uri = null;
            try {
                // Any parse exception leaves uri null, so nothing is opened.
                uri = Uri.parse(link);
            } catch (Exception ignored) {
            }
            if (uri != null) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    jsNativeApi.context.startActivity(intent);
                } catch (ActivityNotFoundException notFound) {
                    String uriString = uri.toString();
                    ii.l_2.e("uri.toString()", uriString);
                    // The app's own links fall back to its store page.
                    if (kotlin.text.StringsKt.startsWith(uriString, "exampleapp", false)) {
                        try {
                            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"));
                            jsNativeApi.context.startActivity(intent2);
                        } catch (ActivityNotFoundException marketNotFound) {
                            Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                            jsNativeApi.context.startActivity(intent3);
                        }
                    }
                }
            }
        }
        this.this$0.respond("pridetia.app.openLinkInBrowser", this.url, null, ViewExtensionsKt.typeOf(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
