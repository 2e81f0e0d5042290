package com.yandex.passport.internal.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.yandex.passport.R;
import com.yandex.passport.legacy.LegacyLogger;

import org.json.JSONException;

/**
 * Shows the debug JSON of DebugInfoUtil in a dialog whose button copies it to the clipboard.
 */
public final class DebugInfoSender {
    public final DebugInfoUtil debugInfoUtil;

    public DebugInfoSender(DebugInfoUtil debugInfoUtil) {
        this.debugInfoUtil = debugInfoUtil;
    }

    public void send(Activity activity) {
        String debugInfo;
        try {
            debugInfo = debugInfoUtil.getDebugJson();
        } catch (JSONException e) {
            LegacyLogger.d("getDebugJson()", e);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.passport_debug_information_title)
                .setMessage(debugInfo)
                .setPositiveButton(android.R.string.copy, new CopyDebugInfoListener(activity, debugInfo))
                .show();
    }
}
