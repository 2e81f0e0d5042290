/*
 * Routes lifecycle events to DismissHelper's pause and resume methods through direct calls, and
 * calls no other method.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DismissHelper_LifecycleAdapter implements GeneratedAdapter {
    public final DismissHelper mReceiver;

    public DismissHelper_LifecycleAdapter(DismissHelper dismissHelper) {
        this.mReceiver = dismissHelper;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int hasLogger = logger != null ? 1 : 0;
        // Nothing here listens to ON_ANY, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        Lifecycle.Event resumeEvent = Lifecycle.Event.ON_RESUME;
        DismissHelper dismissHelper = this.mReceiver;
        if (event == resumeEvent) {
            // With a logger present, a method runs only when the logger approves it, which keeps
            // the same method from running twice for one event; without a logger it always runs.
            if (hasLogger == 0 || logger.approveCall("onResume", 1)) {
                dismissHelper.onResume();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE && (hasLogger == 0 || logger.approveCall("onPause", 1))) {
            dismissHelper.onPause();
        }
    }
}
