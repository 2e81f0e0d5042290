/*
 * Carries an InputContentInfo behind the ContentSource interface so callers such as
 * ContentCommitConnection can reach the info and request URI read permission through a single
 * holder.
 */
package app.compat;

import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {
    public final ContentSource content;

    public InputContentHolder(InputContentInfoHolder contentSource) {
        this.content = contentSource;
    }

    public interface ContentSource {
    }

    public static final class InputContentInfoHolder implements ContentSource {
        public final InputContentInfo info;

        public InputContentInfoHolder(Object obj) {
            // Any argument that is not an InputContentInfo fails here with ClassCastException.
            this.info = (InputContentInfo) obj;
        }

        public final Object getInfo() {
            return this.info;
        }

        public final void requestPermission() {
            this.info.requestPermission();
        }
    }
}
