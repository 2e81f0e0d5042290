/*
 * Receives one value; AsyncTask calls it on the main thread.
 */
package com.yandex.passport.legacy.async;

public interface Consumer<T> {
    void accept(T value);
}
