/*
 * Routes rich content that an input method commits, such as an image URI, to the target view's
 * receive-content handling and falls back to the wrapped connection. commitContent wraps the
 * InputContentInfo in an InputContentHolder and requests read permission when the flags ask for
 * it. It then builds a ContentPayload from the description, content URI, link URI and extras and
 * passes it to ViewCompat.performReceiveContent. Content the view leaves unconsumed goes on to the
 * original connection.
 */
package app.compat;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import viewcontent.ContentPayload;
import androidx.core.view.ViewCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentCommitListener target;

    public ContentCommitConnection(InputConnection inputConnection, DispatchTask task) {
        super(inputConnection, false);
        this.target = task;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentHolder contentHolder = inputContentInfo == null ? null : new InputContentHolder(new InputContentHolder.InputContentInfoHolder(inputContentInfo));
        // The listener must be a DispatchTask whose target is a View, or this cast throws
        // ClassCastException.
        View view = (View) ((DispatchTask) target).target;
        Bundle extras = opts;
        // The caller asked for read permission on the content URI.
        if ((flags & 1) != 0) {
            try {
                ((InputContentHolder.InputContentInfoHolder) contentHolder.content).requestPermission();
            } catch (Exception e) {
                // If the permission request throws, the view is skipped and the wrapped connection
                // handles the commit unchanged.
                return super.commitContent(inputContentInfo, flags, opts);
            }
            // Copies the caller's Bundle, or creates one when it is null, so adding the info key
            // never changes the caller's object.
            extras = (opts == null) ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    (InputContentInfo) ((InputContentHolder.InputContentInfoHolder) contentHolder.content).getInfo());
        }
        InputContentHolder.InputContentInfoHolder holder = (InputContentHolder.InputContentInfoHolder) contentHolder.content;
        ClipData clip = new ClipData(holder.info.getDescription(),
                new ClipData.Item(holder.info.getContentUri()));
        ContentPayload.Builder builder;
        // Platform content info exists from API 31 on; older releases use the compat builder.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentPayload.PlatformBuilder(clip, 2);
        } else {
            builder = new ContentPayload.CompatBuilder(clip, 2);
        }
        builder.setLinkUri(((InputContentHolder.InputContentInfoHolder) contentHolder.content).info.getLinkUri());
        builder.setExtras(extras);
        // performReceiveContent returns whatever the view did not consume, so null means it was
        // all handled and true is returned at once. Otherwise the original arguments are passed to
        // the wrapped connection.
        return ViewCompat.performReceiveContent(view, builder.build()) == null || super.commitContent(inputContentInfo, flags, opts);
    }
}
