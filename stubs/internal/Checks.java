// Stands for com.google.android.gms.common.internal.Preconditions under another name: checkState takes the message
// first, checkThread is checkHandlerThread.
package internal;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void checkState(String errorMessage, boolean expression) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static void checkThread(Handler handler) {
        Preconditions.checkHandlerThread(handler);
    }
}
