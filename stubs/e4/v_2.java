// Stands for a view class of the view DSL's typed factory that the callers name only in a branch for other types; a plain View.
package e4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class v_2 extends View {
    public v_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
