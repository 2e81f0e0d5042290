package com.yandex.passport.internal.util;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.R;
import com.yandex.passport.legacy.LegacyLogger;

import org.json.JSONException;

/**
 * Owns a screen's debug information: DebugTapListener opens it after ten quick taps, in a dialog
 * whose button copies it to the clipboard.
 */
public final class ViewProvider {
    @NonNull
    public final DebugInfoUtil debugInfoUtil;

    public ViewProvider(@NonNull DebugInfoUtil debugInfoUtil) {
        this.debugInfoUtil = debugInfoUtil;
    }

    public void showDebugInfo(Context context) {
        String debugInfo;
        try {
            debugInfo = debugInfoUtil.getDebugJson();
        } catch (JSONException e) {
            LegacyLogger.d("getDebugJson()", e);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.passport_debug_information_title)
                .setMessage(debugInfo)
                .setPositiveButton(android.R.string.copy, new CopyDebugInfoListener(context, debugInfo))
                .show();
    }
}
