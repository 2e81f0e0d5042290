/*
 * Shows a bare progress bar in a dialog. Because cancellation is off, neither the back key nor a
 * tap outside dismisses it, so the caller must dismiss it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A dialog that shows only a spinning progress indicator while something loads; it can't be cancelled. */
public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
