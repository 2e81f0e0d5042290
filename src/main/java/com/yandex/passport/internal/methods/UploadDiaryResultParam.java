/*
 * Reads and writes one required int of a call's Bundle under the key given at construction.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

/** A required int under a Bundle key. */
public final class UploadDiaryResultParam implements BundleParam<Integer> {
    public final String key;

    public UploadDiaryResultParam(String key, int defaultsMask) {
        this.key = key;
    }

    @Override
    public Integer readFromBundle(Bundle bundle) {
        // getInt would give 0 for an absent key, so presence is checked first. A present value of
        // another type still reads as 0.
        if (!bundle.containsKey(this.key)) {
            throw new IllegalStateException("can't get required int " + this.key);
        }
        return bundle.getInt(this.key);
    }

    @Override
    public void writeToBundle(Bundle bundle, Integer value) {
        // Unboxes the value, so a null Integer throws NullPointerException.
        bundle.putInt(this.key, value);
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
