/*
 * Uses the call's whole Bundle as the value. Reading returns that Bundle and writing merges the
 * value's entries into the target. The key name serves only getKey.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

/** The whole Bundle of a call is the value; it is not written under a key of its own. */
public class ParameterlessKey implements BundleParam<Bundle> {
    @Override
    public Bundle readFromBundle(Bundle bundle) {
        // Returns the same Bundle object, not a copy, so changes to it show in the call's
        // arguments.
        return bundle;
    }

    @Override
    public void writeToBundle(Bundle bundle, Bundle value) {
        // Entries of value with a name already present in bundle replace the old ones.
        bundle.putAll(value);
    }

    @Override
    public String getKey() {
        return "bundle";
    }
}
