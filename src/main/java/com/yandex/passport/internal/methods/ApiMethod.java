/*
 * Base for calls that carry a method name, write their arguments into a Bundle and expose a typed
 * result.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public abstract class ApiMethod<T> {
    public final String methodName;

    public ApiMethod(String str) {
        this.methodName = str;
    }

    public abstract void fillBundle(Bundle bundle);

    public abstract T getResult();
}
