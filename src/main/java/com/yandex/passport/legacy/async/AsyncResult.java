/*
 * A single cancel method, implemented by AbstractTask and its subclasses.
 */
package com.yandex.passport.legacy.async;

/**
 * A piece of work that runs in the background; cancelling it drops its result.
 */
public interface AsyncResult {
    void cancel();
}
