package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.u_2;

/**
 * Live data that keeps its last value as the state: every observer, also one that comes later,
 * gets it.
 */
public final class StateLiveData<T> extends u_2<T> {
}
