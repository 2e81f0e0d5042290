/*
 * Inflates a layout once in the constructor and serves its root, while Views wraps that root for
 * lookups by id.
 */
package viewdsl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A UI inflated from a layout resource; b finds its views by id, and a missing id fails at once.
 */
public class LayoutUi<V extends View> implements UiSlab<V> {
    public final Views b;

    public LayoutUi(Activity activity, int layoutRes) {
        // With no parent, the inflater generates no layout params for the root, so its layout_
        // attributes are dropped.
        this.b = new Views(LayoutInflater.from(activity).inflate(layoutRes, null));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final V getRoot() {
        // Unchecked cast: a wrong V shows up as a ClassCastException where the caller uses the
        // root.
        return (V) b.root;
    }

    public static final class Views {
        public final View root;

        public Views(View root) {
            this.root = root;
        }

        public final View g(int id) {
            View view = root.findViewById(id);
            if (view == null) {
                // The message names the id's resource so that the missing view can be traced.
                throw new IllegalStateException("No view with id " + root.getResources().getResourceName(id));
            }
            return view;
        }
    }
}
