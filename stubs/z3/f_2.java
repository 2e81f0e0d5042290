// Stands for the view DSL's generic view factory: builds a view of any class through its Context constructors.
package z3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class f_2 {
    private f_2() {
    }

    public static View b(Context context, Class<? extends View> type) {
        try {
            return type.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create " + type.getName(), e);
        }
    }

    public static View a(Class<? extends View> type, Context context, int defStyleAttr, int defStyleRes) {
        try {
            return type.getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                    .newInstance(context, null, defStyleAttr, defStyleRes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create " + type.getName(), e);
        }
    }
}
