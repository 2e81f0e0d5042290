/*
 * The handler is bound to the main looper, so onTimeout always runs on the main thread, whichever
 * thread posts the delayed message.
 */
package timing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread handler that tells its callback when a delayed message comes due.
 */
public final class TimeoutHandler extends Handler {
    public final Callback callback;

    public interface Callback {
        void onTimeout();
    }

    public TimeoutHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        // Every message counts as a timeout, and its what and data are never read.
        this.callback.onTimeout();
    }
}
