/*
 * Tracks the shown slab in current; present unbinds the old slab, swaps the views, sets current
 * and binds the new slab, in that order.
 */
package slab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import widgets.ThemedView;

/**
 * A place in the layout that shows one slab at a time: presenting another slab detaches the
 * current one and puts the new slab's view in its place.
 */
public class SlabSlot {
    public final ThemedView view;
    public final ThemedView root;
    private Slab current;

    public SlabSlot(ThemedView view) {
        this.view = view;
        this.root = view;
    }

    public final void present(Slab slab) {
        // Presenting the shown slab again does nothing: no unbind and bind cycle.
        if (slab == current) {
            return;
        }
        if (current != null) {
            current.unbind();
        }
        view.removeAllViews();
        View child = slab.getView();
        // A view can have only one parent, and addView would throw while it still had one, so the
        // view is first taken from any earlier parent, such as another slot.
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        view.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // current is set before bind, so getCurrent called during bind already returns the new
        // slab.
        current = slab;
        slab.bind();
    }

    public final void setSlab(Slab slab) {
        present(slab);
    }

    public final Slab getCurrent() {
        return current;
    }
}
