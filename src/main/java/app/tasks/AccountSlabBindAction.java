package app.tasks;

import android.widget.TextView;

/**
 * Shows the text that a Play services task ends with; TaskResultHandler writes it into the view.
 */
public final class AccountSlabBindAction {
    public final TextView textSink;

    public AccountSlabBindAction(TextView textSink) {
        this.textSink = textSink;
    }
}
