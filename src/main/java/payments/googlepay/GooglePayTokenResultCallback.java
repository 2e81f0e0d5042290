/*
 * Adapts a pair of Kotlin functions to the Callback interface. Errors go straight to the error
 * function, while a successful token string is Base64-encoded before it reaches the success
 * function.
 */
package payments.googlepay;

import android.util.Base64;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.text.Charsets;

import ixvolia.Callback;

import app.async.ExceptionEvent;

public final class GooglePayTokenResultCallback implements Callback {
    public final Function1<ExceptionEvent, Unit> errorCallback;
    public final Function1<String, Unit> successCallback;

    public GooglePayTokenResultCallback(Function1<? super String, Unit> function1, Function1<? super ExceptionEvent, Unit> function12) {
        this.successCallback = (Function1<String, Unit>) function1;
        this.errorCallback = (Function1<ExceptionEvent, Unit>) function12;
    }

    @Override
    public final void onError(Object obj) {
        ExceptionEvent exceptionEvent = (ExceptionEvent) obj;
        Intrinsics.f("error", exceptionEvent);
        this.errorCallback.invoke(exceptionEvent);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        Intrinsics.f("value", str);
        // The token is encoded from its UTF-8 bytes with flag 2 (Base64.NO_WRAP), so the result is
        // a single line with no trailing newline; for example, "ab" becomes "YWI=".
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.e("(this as java.lang.String).getBytes(charset)", bytes);
        String encodeToString = Base64.encodeToString(bytes, 2);
        Intrinsics.e("base64token", encodeToString);
        this.successCallback.invoke(encodeToString);
    }
}
