/*
 * A Closeable whose close is redeclared without the checked IOException, so callers need not catch
 * it.
 */
package com.yandex.passport.common;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();
}
