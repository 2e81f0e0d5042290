package com.yandex.passport.legacy.async;

/**
 * Where a screen model queues the background work it starts.
 */
public final class PendingMapHolder {
}
