/*
 * A vertical LinearLayout, so child views added to it stack top to bottom in the order they are
 * added.
 */
package payform.ui.input;

import android.content.Context;
import android.widget.LinearLayout;

/** A payment input form: its fields stand one under another in the payment theme of its context. */
public class InputFormView extends LinearLayout {
    public InputFormView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
