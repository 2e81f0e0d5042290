// Stand-in for kotlin.io.CloseableKt (closeFinally, the end of Closeable.use) under another name.
package util;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
