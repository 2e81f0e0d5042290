/*
 * Reads and writes one required boolean of a call's Bundle under a fixed key. DeviceCodeFlagParam
 * uses it for "client-bound".
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

/** A required boolean flag under a Bundle key. */
public class StringParam implements BundleParam<Boolean> {
    public final String key;

    public StringParam(String key) {
        this.key = key;
    }

    @Override
    public Boolean readFromBundle(Bundle bundle) {
        // getBoolean alone would give false for an absent key, so this presence check is what
        // makes the flag required. A present value of another type still reads as false.
        if (!bundle.containsKey(this.key)) {
            throw new IllegalStateException("can't get required boolean " + this.key);
        }
        return bundle.getBoolean(this.key);
    }

    @Override
    public void writeToBundle(Bundle bundle, Boolean value) {
        // Unboxes the value, so a null Boolean throws NullPointerException.
        bundle.putBoolean(this.key, value);
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
