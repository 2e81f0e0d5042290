/*
 * Dialog click handler that puts the stored debug text on the system clipboard under the label "AM
 * debug info". It then shows a short toast confirming the copy, whichever button was pressed.
 */
package com.yandex.passport.internal.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.yandex.passport.R;

// copies debug info to the clipboard
public final class CopyDebugInfoListener implements DialogInterface.OnClickListener {
    @NonNull
    public final Context context;
    @NonNull
    public final String debugInfo;

    public CopyDebugInfoListener(@NonNull Context context,
                                 @NonNull String debugInfo) {
        this.context = context;
        this.debugInfo = debugInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // getSystemService can return null; in that case nothing is copied, yet the toast below is
        // still shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("AM debug info", debugInfo));
        }

        Toast.makeText(context,
                R.string.passport_debug_copied_to_clipboard,
                Toast.LENGTH_SHORT)
                .show();
    }
}
