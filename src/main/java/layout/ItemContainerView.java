/*
 * A plain ConstraintLayout built from a Context alone; ActivityLayout.getRoot creates one per
 * layout and reuses it.
 */
package layout;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root of a constraint-built layout.
 */
public class ItemContainerView extends ConstraintLayout {
    public ItemContainerView(Context context) {
        super(context);
    }
}
