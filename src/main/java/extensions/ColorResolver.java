/*
 * Walks a view's chain of contexts to the activity that hosts it.
 */
package extensions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * View helpers of the view kit.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** The activity that hosts the view, found through the context wrappers; null when there is none. */
    public static Activity findActivity(View view) {
        Context context = view.getContext();
        // Activity is itself a ContextWrapper, so it is tested inside the loop before the loop
        // unwraps past it. A base context that is not a wrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
