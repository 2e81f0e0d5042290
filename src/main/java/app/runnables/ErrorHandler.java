/*
 * Logs the throwable at debug level under a message chosen by kind and never rethrows, so the
 * failure stops here.
 */
package app.runnables;

import com.yandex.passport.legacy.async.Consumer;

import logging.Logger;

/**
 * Host error callback merged by the optimiser; the kind names the caller. Kind 4 (an account icon on the
 * auth-SDK screen) and kind 5 (the avatar on the password step) fail quietly into the debug log.
 */
public final class ErrorHandler implements Consumer<Throwable> {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable th) {
        switch (kind) {
            case 4:
                Logger.debug("Error loading app icon", th);
                return;
            case 5:
                Logger.debug("Error loading avatar", th);
                return;
            // Every other kind, unknown ones included, logs under a generic message instead of
            // failing.
            default:
                Logger.debug("Error", th);
        }
    }
}
