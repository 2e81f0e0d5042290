package com.yandex.passport.internal.di.module;

/**
 * Carries no state; the graph hands it to the factories of its bindings.
 */
public final class DatabaseModule {
}
