package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view whose look comes from the theme attribute it is built with.
 */
public class ThemedView extends View {
    public ThemedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
