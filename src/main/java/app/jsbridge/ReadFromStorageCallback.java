package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

import preferences.StringPreferences;
import app.pelledex.ViewExtensionsKt;

@bi.e_2(c = "com.yandex.go.platform.js_api.JsNativeApi$readFromStorage$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class ReadFromStorageCallback extends bi.i_2 implements hi.p {
    public final JsNativeApi this$0;
    public final String callbackId;
    public final String[] params;

    public ReadFromStorageCallback(JsNativeApi jsNativeApi, String str, zh.d_2 continuation, String[] strArr) {
        super(2, continuation);
        this.this$0 = jsNativeApi;
        this.params = strArr;
        this.callbackId = str;
    }

    @Override
    public final zh.d_2<uh.u_2> i(Object obj, zh.d_2<?> continuation) {
        return (zh.d_2<uh.u_2>) (zh.d_2) new ReadFromStorageCallback(this.this$0, this.callbackId, continuation, this.params);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReadFromStorageCallback) (Object) i((kotlinx.coroutines.f0_2) obj, (zh.d_2) continuation)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        JsStorage jsStorage = this.this$0.storage;
        String[] strArr = this.params;
        jsStorage.getClass();
        ii.l_2.f("params", strArr);
        String str = null;
        if (!(strArr.length == 0)) {
            str = ((StringPreferences) jsStorage.keyValueStorage.preferences).getString(strArr[0], null);
        }
        this.this$0.respond("pridetia.private.storage.read", this.callbackId, str, ViewExtensionsKt.typeOf(yi.a_2.d.b, ii.z_2.b(String.class)), false);
        return uh.u_2.a;
    }
}
