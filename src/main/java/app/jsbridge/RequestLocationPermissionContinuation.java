/*
 * Holds the state of a suspended requestLocationPermission call on a JsPermissionsHandler. o
 * stores the value it resumes with, flags label, and calls that method again with this object as
 * its continuation.
 */
package app.jsbridge;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.go.platform.js_api.JsPermissionsHandler", f = "JsPermissionsHandler.kt", l = {58, 63}, m = "requestLocationPermission")
public final class RequestLocationPermissionContinuation extends bi.c_2 {
    public JsPermissionsHandler handler;
    // Resume point of the suspend method; after o sets the sign bit, a label of 2 reads as
    // -2147483646.
    public int label;
    // Value the suspended call was resumed with, stored before the method is re-entered.
    public Object result;
    public final JsPermissionsHandler this$0;

    public RequestLocationPermissionContinuation(JsPermissionsHandler jsPermissionsHandler, kotlin.coroutines.Continuation<? super RequestLocationPermissionContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = jsPermissionsHandler;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestLocationPermission(this);
    }
}
