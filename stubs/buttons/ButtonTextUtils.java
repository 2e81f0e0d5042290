// Stand-in for the view DSL's button text setter under its shrunk name.
package buttons;

import android.widget.TextView;

public final class ButtonTextUtils {
    private ButtonTextUtils() {
    }

    public static void setText(TextView button, int textRes) {
        button.setText(textRes);
    }
}
