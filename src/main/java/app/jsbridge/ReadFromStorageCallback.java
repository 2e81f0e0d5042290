/*
 * Coroutine body for the private storage read bridge call. The first parameter is used as a key
 * into the SharedPreferences behind the api's storage. The string found, or null, is sent back
 * under "pridetia.private.storage.read" with the callback id. invoke copies the instance through i
 * and runs o at once.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

import android.content.SharedPreferences;
import app.pelledex.ViewExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.go.platform.js_api.JsNativeApi$readFromStorage$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class ReadFromStorageCallback extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi this$0;
    public final String callbackId;
    public final String[] params;

    public ReadFromStorageCallback(JsNativeApi jsNativeApi, String str, kotlin.coroutines.Continuation continuation, String[] strArr) {
        super(2, continuation);
        this.this$0 = jsNativeApi;
        this.params = strArr;
        this.callbackId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReadFromStorageCallback(this.this$0, this.callbackId, continuation, this.params);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReadFromStorageCallback) (Object) i((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        JsStorage jsStorage = this.this$0.storage;
        String[] strArr = this.params;
        // getClass() throws NullPointerException for a null storage before params are read.
        jsStorage.getClass();
        ii.l_2.f("params", strArr);
        String str = null;
        // Empty params skip the lookup and respond with null; any parameters after the first are
        // ignored.
        if (!(strArr.length == 0)) {
            // Example: params {"token"} with no stored "token" gives getString's default null,
            // which is sent back as the result.
            str = ((SharedPreferences) jsStorage.keyValueStorage.sharedPreferences).getString(strArr[0], null);
        }
        this.this$0.respond("pridetia.private.storage.read", this.callbackId, str, ViewExtensionsKt.typeOf(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
