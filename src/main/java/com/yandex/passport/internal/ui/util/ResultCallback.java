/*
 * Generic form of v_2 whose a method receives a value of type T.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.v_2;

public interface ResultCallback<T> extends v_2<T> {
    @Override
    void a(T value);
}
