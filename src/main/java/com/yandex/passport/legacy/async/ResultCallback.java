package com.yandex.passport.legacy.async;

/**
 * Receives the outcome of a background task on the main thread.
 */
public interface ResultCallback<T> extends Consumer<T> {
}
