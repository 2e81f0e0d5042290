/*
 * Each send builds a new ViewProvider around the held DebugInfoUtil, so the JSON is collected
 * afresh at every call and nothing is cached between dialogs.
 */
package com.yandex.passport.internal.util;

import android.app.Activity;

/**
 * Shows the debug JSON of DebugInfoUtil in a dialog whose button copies it to the clipboard
 * (ViewProvider).
 */
public final class DebugInfoSender {
    public final DebugInfoUtil debugInfoUtil;

    public DebugInfoSender(DebugInfoUtil debugInfoUtil) {
        this.debugInfoUtil = debugInfoUtil;
    }

    public void send(Activity activity) {
        new ViewProvider(debugInfoUtil).showDebugInfo(activity);
    }
}
