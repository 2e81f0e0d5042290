/*
 * Drives a RecyclerView list from a set of chunk delegates. getItemViewType asks each delegate in
 * turn whether it matches the item and uses the index of the first match as the view type.
 * onCreateViewHolder looks that index up again to build the holder, and onBindViewHolder hands the
 * item to it. bind replaces the shown list, which ChunkDiffCallback diffs.
 */
package app.chunk;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import ii.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import o9.l0_2;

import kotlin.collections.CollectionsKt;

import u3.ItemBinder;

public class ChunkAdapter<D> extends ListAdapter implements ItemBinder {
    public final List<ChunkDelegate<D>> chunks;

    /**
     * Creates a ChunkAdapter.
     * <p>
     * The order of your chunks is important here. Lower indices get preference where more than one chunk
     * matches a given item.
     */
    public ChunkAdapter(List chunks) {
        super(new ChunkDiffCallback<>());
        Collection initialItems = kotlin.collections.EmptyList.INSTANCE;
        // The caller's list is kept, not copied, and view types are indices into it, so its order
        // must not change while the adapter is in use.
        this.chunks = chunks;
        // the initial list is only submitted when it holds items
        if (!initialItems.isEmpty()) {
            ArrayList list = (ArrayList) CollectionsKt.toMutableList(initialItems);
            submitList(list, null);
        }
    }

    @Override
    public final void bind(Object obj) {
        // A fresh copy is submitted each time because ListAdapter ignores a submit of the list
        // instance it already holds; obj must be a List or the cast throws.
        ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection) (List) obj);
        submitList(list, null);
    }

    @Override
    public final int getItemViewType(int position) {
        D item = (D) getCurrentList().get(position);
        int index = 0;
        for (Object chunk : this.chunks) {
            int nextIndex = index + 1;
            if (index < 0) {
                l0_2.A();
                throw null;
            } else if (((ChunkDelegate) chunk).matches(item)) {
                return index;
            } else {
                index = nextIndex;
            }
        }
        throw new IllegalStateException(("No matching chunk for item " + item + " at position " + position).toString());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        D item = (D) getCurrentList().get(position);
        Intrinsics.e("getItem(position)", item);
        ((ChunkViewHolder) holder).bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.f("parent", recyclerView);
        // viewType is the index that getItemViewType returned for the matching delegate.
        ChunkDelegate chunkDelegate = chunks.get(viewType);
        Context context = recyclerView.getContext();
        Intrinsics.e("parent.context", context);
        return chunkDelegate.createViewHolder(context);
    }
}
