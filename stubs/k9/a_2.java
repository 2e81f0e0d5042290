// Stands for the view DSL's SwitchCompat made with a style attribute.
package k9;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

public class a_2 extends SwitchCompat {
    public a_2(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
    }
}
