// Stands for library helpers merged under one name: androidx.viewbinding.ViewBindings.findChildViewById
// and kotlin.Result's success constructor (resolve), which keeps the value as it is.
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Object resolve(Object value) {
        return value;
    }
}
