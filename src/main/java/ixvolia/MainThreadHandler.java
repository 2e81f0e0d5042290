package ixvolia;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the main looper.
 */
public final class MainThreadHandler {
    /**
     * Created at class load; posts run on the main thread whatever thread posts them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
