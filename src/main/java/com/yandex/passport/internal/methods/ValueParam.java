/*
 * Passes the key's getKey name to ApiMethod as the argument's name. fillBundle hands the writing
 * to the key and getResult gives the value back. Subclasses such as PushParam and TrackUriMethod
 * only fix the key.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

/** One argument of a method call: a value and the key that writes it into the call's Bundle. */
public class ValueParam<T> extends ApiMethod<T> {
    public final BundleParam<T> key;
    public final T value;

    public ValueParam(BundleParam<T> key, T value) {
        super(key.getKey());
        this.key = key;
        this.value = value;
    }

    @Override
    public void fillBundle(Bundle bundle) {
        // Writes whatever the key writes: two nested bundles for UidPairKey, or a merge of a whole
        // Bundle for ParameterlessKey.
        this.key.writeToBundle(bundle, this.value);
    }

    @Override
    public T getResult() {
        // Gives the value passed at construction and reads no Bundle.
        return this.value;
    }
}
