/*
 * Maps the ApiMethod hooks onto the argument's own methods: filling the bundle writes the value,
 * and the result is the value itself.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

/** An argument that writes itself into the call's Bundle under its key. */
public abstract class BundleArgument<T> extends ApiMethod<T> {
    public final String key;

    public BundleArgument(String key) {
        super(key);
        this.key = key;
    }

    public abstract T getValue();

    public abstract void putToBundle(Bundle bundle);

    @Override
    public void fillBundle(Bundle bundle) {
        putToBundle(bundle);
    }

    /**
     * No reply is read here; the result is the argument's own value.
     */
    @Override
    public T getResult() {
        return getValue();
    }
}
