/*
 * Coroutine body that writes one key to the preference store behind the api's settings and then
 * replies to the page. The first parameter is the key and the second, if present, is the value. i
 * copies the api, payload and parameters into a new instance for each start, and invoke runs o on
 * that copy.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import prefs.PreferenceStore;
import app.pelledex.ViewExtensionsKt;
import v5.PrefsWrapper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.go.platform.js_api.JsNativeApi$saveToStorage$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class SaveToStorageCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi api;
    public final String[] params;
    public final String payload;

    public SaveToStorageCoroutine(JsNativeApi jsNativeApi, String str, kotlin.coroutines.Continuation continuation, String[] strArr) {
        super(2, continuation);
        this.api = jsNativeApi;
        this.params = strArr;
        this.payload = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        String[] strArr = this.params;
        String str = this.payload;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveToStorageCoroutine(this.api, str, continuation, strArr);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveToStorageCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        SettingsProvider settingsProvider = this.api.settings;
        String[] strArr = this.params;
        settingsProvider.getClass();
        ii.l_2.f("params", strArr);
        // With an empty array nothing is stored or removed, but the reply below is still sent.
        if (!(strArr.length == 0)) {
            String key = strArr[0];
            // Elements past index 1 are ignored. For example, ["theme", "dark"] stores "dark"
            // under "theme", while ["theme"] leaves the value null.
            String string = strArr.length > 1 ? strArr[1] : null;
            PrefsWrapper prefsWrapper = settingsProvider.prefs;
            prefsWrapper.getClass();
            ii.l_2.f("key", key);
            // The store is held as Object and cast below, so a store of any other type fails with
            // ClassCastException.
            Object storage = prefsWrapper.storage;
            // A missing value removes the key instead of storing it.
            if (string == null) {
                PreferenceStore storage2 = (PreferenceStore) storage;
                storage2.getClass();
                storage2.edit().remove(key).apply();
            } else {
                ((PreferenceStore) storage).putString(key, string);
            }
        }
        // Sent once the write or removal has been requested, with the original payload, whichever
        // branch ran.
        this.api.respond("pridetia.private.storage.save", this.payload, null, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
