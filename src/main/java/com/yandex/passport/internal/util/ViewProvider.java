/*
 * showDebugInfo collects the JSON from debugInfoUtil and hands it to show, which builds an
 * AlertDialog with a copy button and a reload button. After construction, collector always refers
 * to the same object as debugInfoUtil, and currentTask starts null.
 */
package com.yandex.passport.internal.util;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.R;
import com.yandex.passport.legacy.LegacyLogger;
import com.yandex.passport.legacy.async.AsyncResult;

import org.json.JSONException;

/**
 * Owns a screen's debug information: DebugTapListener opens it after ten quick taps, in a dialog
 * whose buttons copy it to the clipboard or collect it again.
 */
public final class ViewProvider {
    @NonNull
    public final DebugInfoUtil debugInfoUtil;
    /** What the reload button collects the information from: the same object as debugInfoUtil. */
    @NonNull
    public final DebugInfoUtil collector;
    /** The reload running in the background, if one was started. */
    public AsyncResult currentTask;

    public ViewProvider(@NonNull DebugInfoUtil debugInfoUtil) {
        this.debugInfoUtil = debugInfoUtil;
        this.collector = debugInfoUtil;
    }

    public void showDebugInfo(Context context) {
        String debugInfo;
        try {
            // On a JSONException the error is logged at debug level and no dialog appears; the
            // caller gets no sign that anything failed.
            debugInfo = debugInfoUtil.getDebugJson();
        } catch (JSONException e) {
            LegacyLogger.d("getDebugJson()", e);
            return;
        }
        show(context, debugInfo);
    }

    /** Shows the information collected; its reload button collects it again in the background. */
    public void show(Context context, String debugInfo) {
        // The copy listener gets the same debugInfo string the dialog displays, so copying yields
        // exactly the shown text. The reload listener gets this provider and the context.
        new AlertDialog.Builder(context)
                .setTitle(R.string.passport_debug_information_title)
                .setMessage(debugInfo)
                .setPositiveButton(android.R.string.copy, new CopyDebugInfoListener(context, debugInfo))
                .setNeutralButton(R.string.passport_debug_information_reload, new ReloadClickListener(this, context))
                .show();
    }
}
