/*
 * Adds nothing to Handler; the given looper is passed straight to its constructor.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the looper it is given, on whose thread the posted work runs.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
