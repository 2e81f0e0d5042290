package com.yandex.passport.internal.network.backend;

/**
 * The backend binding's implementation; the graph hands it on unchanged.
 */
public final class BackendImpl {
}
