/*
 * Vertical, centred LinearLayout built entirely in code from four children in a fixed order:
 * title, subtitle, action, cancel. The setters only pass text, visibility and listeners through to
 * those children, so a caller such as ErrorController configures the view after construction. The
 * cancel button gets the platform cancel label, and the other three stay empty until set.
 */
package pagestate;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The page error screen: a title, a subtitle, an action button and a cancel button.
 */
public final class ErrorView extends LinearLayout {
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;
    public final Button cancelButton;

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        actionButton = new Button(context);
        cancelButton = new Button(context);
        // android.R.string.cancel is the system's localised cancel text, so no app string is
        // needed.
        cancelButton.setText(android.R.string.cancel);
        addView(titleView);
        addView(subtitleView);
        addView(actionButton);
        addView(cancelButton);
    }

    public final void setDialogTitle(CharSequence title) {
        titleView.setText(title);
    }

    public final void setDialogSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }

    public final void setActionText(CharSequence text) {
        actionButton.setText(text);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden action button takes no space and the cancel button
     * moves up into its place.
     */
    public final void setActionButtonVisible(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setOnActionClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public final void setOnCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
