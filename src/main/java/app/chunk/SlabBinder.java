/*
 * Adapts a presenter to the ItemBinder interface by passing each bound item straight to the
 * presenter's bind.
 */
package app.chunk;

import ii.Intrinsics;

import slab.BasePresenter;

import u3.ItemBinder;

public final class SlabBinder implements ItemBinder {
    public final BasePresenter slab;

    public SlabBinder(BasePresenter slab) {
        this.slab = slab;
    }

    @Override
    public final void bind(Object obj) {
        BasePresenter slab = this.slab;
        Intrinsics.f("$slab", slab);
        slab.bind(obj);
    }
}
