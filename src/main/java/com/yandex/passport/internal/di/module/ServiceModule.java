package com.yandex.passport.internal.di.module;

/**
 * Carries no state; the graph hands it to the factories of the service bindings.
 */
public final class ServiceModule {
}
