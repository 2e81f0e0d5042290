/*
 * Two-way mapping of one typed value to the Bundle entry named by getKey.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public interface BundleParam<T> {
    T readFromBundle(Bundle bundle);

    void writeToBundle(Bundle bundle, T t);

    String getKey();
}
