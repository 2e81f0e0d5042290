/*
 * Forwards lifecycle events to ScreenshotDisabler: ON_CREATE calls onCreate and ON_DESTROY calls
 * onDestroy, while other events and any call with onAny true do nothing.
 */
package com.yandex.passport.internal.ui.util;

public class ScreenshotDisabler_LifecycleAdapter implements androidx.lifecycle.h_2 {
    public final ScreenshotDisabler screenshotDisabler;

    public ScreenshotDisabler_LifecycleAdapter(ScreenshotDisabler screenshotDisabler) {
        this.screenshotDisabler = screenshotDisabler;
    }

    @Override
    public final void a(androidx.lifecycle.Lifecycle.Event event, boolean onAny, f.o_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            // When a logger is given, its c must return true for that method name before the call
            // is made; with no logger the call always goes ahead.
            if (!hasLogger || logger.c("onCreate")) {
                this.screenshotDisabler.onCreate();
                return;
            }
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.c("onDestroy")) {
                this.screenshotDisabler.onDestroy();
            }
        }
    }
}
