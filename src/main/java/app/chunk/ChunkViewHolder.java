/*
 * Holds one presenter's view in the list and forwards each bound item to an ItemBinder.
 */
package app.chunk;

import androidx.recyclerview.widget.RecyclerView;

import ii.Intrinsics;

import slab.BasePresenter;

import u3.ItemBinder;

public final class ChunkViewHolder<T> extends RecyclerView.ViewHolder implements ItemBinder<T> {
    public final ItemBinder<T> delegate;

    public ChunkViewHolder(BasePresenter slab, SlabBinder binder) {
        // The presenter's view becomes the item view; binding goes through the separate binder,
        // not through slab.
        super(slab.getView());
        Intrinsics.f("slab", slab);
        this.delegate = binder;
    }

    @Override
    public final void bind(T data) {
        delegate.bind(data);
    }

}
