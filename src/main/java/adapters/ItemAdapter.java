/*
 * Drives a RecyclerView of arbitrary items through slab presenters that are picked by rules. A
 * row's view type is the index of the first matching rule, so onCreateViewHolder can ask that same
 * rule for a new presenter. Binding hands the item to bindData, while window attach and detach map
 * to bind and unbind. Items are diffed by equals, both for identity and for contents.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import slab.BasePresenter;

/**
 * A list whose rows are slabs: the first rule that matches an item makes the slab of its row, the
 * item is bound to that slab, and the slab is attached while its row is on screen.
 */
public class ItemAdapter<T> extends ListAdapter<T, ItemAdapter.SlabViewHolder> {
    private final List<AdapterRule> rules;

    public ItemAdapter(List<? extends AdapterRule> rules) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // Identity and contents both use equals, so an item changed into an unequal one
                // counts as a removal plus an insertion, not an update.
                return oldItem.equals(newItem);
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Copied so that later changes to the caller's list cannot shift the indexes already
        // handed out as view types.
        this.rules = new ArrayList<>(rules);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        // Order decides ties: with rules [A, B] where both match an item, the view type is 0 and A
        // makes the slab.
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i).matches(item)) {
                return i;
            }
        }
        // An item that no rule matches fails here, when the list asks for its row type, not when
        // the item is submitted.
        throw new IllegalStateException("No rule for " + item);
    }

    @Override
    public SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BasePresenter slab = rules.get(viewType).create(parent.getContext());
        View view = slab.getView();
        view.setLayoutParams(new RecyclerView.LayoutParams(slab.rowLayoutParams(view)));
        return new SlabViewHolder(view, slab);
    }

    @Override
    public void onBindViewHolder(SlabViewHolder holder, int position) {
        holder.slab.bindData(getItem(position));
    }

    @Override
    public void onViewAttachedToWindow(SlabViewHolder holder) {
        // Attach and detach can repeat for one bound row, for example when it scrolls out and back
        // without a rebind, so bind and unbind come in pairs.
        holder.slab.bind();
    }

    @Override
    public void onViewDetachedFromWindow(SlabViewHolder holder) {
        holder.slab.unbind();
    }

    public static final class SlabViewHolder extends RecyclerView.ViewHolder {
        public final BasePresenter slab;

        public SlabViewHolder(View view, BasePresenter slab) {
            super(view);
            this.slab = slab;
        }
    }
}
