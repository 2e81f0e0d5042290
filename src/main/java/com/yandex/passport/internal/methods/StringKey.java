/*
 * Reads and writes one required String of a call's Bundle under a fixed key. DeviceCodeParam,
 * OauthTokenTypeKey and PushParamKey are subclasses that only fix the key name.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

/** A required String under a Bundle key. */
public class StringKey implements BundleParam<String> {
    public final String key;

    public StringKey(String key) {
        this.key = key;
    }

    public StringKey(String key, int defaultsMask) {
        this(key);
    }

    @Override
    public String readFromBundle(Bundle bundle) {
        // Bundle.getString gives null for an absent key and for a value that is not a String, so
        // both cases throw here.
        String value = bundle.getString(this.key);
        if (value == null) {
            throw new IllegalStateException("can't get required string " + this.key);
        }
        return value;
    }

    /**
     * Applies the same required-value check as readFromBundle.
     */
    public String readString(Bundle bundle) {
        return readFromBundle(bundle);
    }

    @Override
    public void writeToBundle(Bundle bundle, String value) {
        bundle.putString(this.key, value);
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
