/*
 * Creates its root View lazily on the first getRoot and returns that same instance afterwards: a
 * plain, empty View in the stored context.
 */
package slab;

import android.content.Context;
import android.view.View;

import viewdsl.UiSlab;

/**
 * An empty UI in the given context: a slot shows it when nothing is to be seen there.
 */
public class ThemedContext implements UiSlab<View> {
    public final Context context;
    private View root;

    public ThemedContext(Context context) {
        this.context = context;
    }

    @Override
    public View getRoot() {
        if (root == null) {
            root = new View(context);
        }
        return root;
    }
}
