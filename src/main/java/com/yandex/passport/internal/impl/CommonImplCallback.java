/*
 * Callback told when an operation starts and when it fails with a RuntimeException.
 */
package com.yandex.passport.internal.impl;

public interface CommonImplCallback {
    void onError(RuntimeException runtimeException);

    void onStart();
}
