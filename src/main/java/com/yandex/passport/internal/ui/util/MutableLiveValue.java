/*
 * A MutableLiveData subclass whose only addition is the constant for the version before any value
 * is set.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.MutableLiveData;

public class MutableLiveValue<T> extends MutableLiveData<T> {
    // The version a live value has before its first value, as LiveData counts them.
    public static final int INITIAL_VERSION = -1;
}
