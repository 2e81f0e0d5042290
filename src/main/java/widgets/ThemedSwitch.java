/*
 * A SwitchCompat built without XML attributes, so its look comes only from the defStyleAttr theme
 * attribute.
 */
package widgets;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch styled by the theme attribute it is built with.
 */
public class ThemedSwitch extends SwitchCompat {
    public ThemedSwitch(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
    }
}
