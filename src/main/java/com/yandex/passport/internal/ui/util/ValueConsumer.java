/*
 * Lets an implementation write only accept while callers of ResultCallback call a; the default a
 * forwards each value unchanged.
 */
package com.yandex.passport.internal.ui.util;

/**
 * An observer written as a consumer of each value.
 */
public interface ValueConsumer<T> extends ResultCallback<T> {
    void accept(T value);

    @Override
    default void a(T value) {
        accept(value);
    }
}
