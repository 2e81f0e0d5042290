/*
 * bind(slab) is present under another name; the ThemedView is both view and root, as in SlabSlot.
 */
package slab;

import widgets.ThemedView;

/**
 * A slab slot as the roundabout screens name it.
 */
public class ViewBinding extends SlabSlot {
    public ViewBinding(ThemedView view) {
        super(view);
    }

    /** Shows the slab in this slot. */
    public final void bind(Slab slab) {
        present(slab);
    }
}
