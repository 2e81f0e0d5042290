// Stands for androidx.recyclerview.widget.ListAdapter: d() is getItemViewType, f() onBindViewHolder, g() onCreateViewHolder, d its differ.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.AbstractList;
import java.util.List;

public abstract class w_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public final a_2<T> d = new a_2<>(this);

    protected w_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract int d(int position);

    public abstract void f(VH holder, int position);

    public abstract VH g(RecyclerView parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        return d(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        f(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }

    // Stands for androidx.recyclerview.widget.AsyncListDiffer: b() is submitList, f the current list.
    public static final class a_2<T> {
        public final List<T> f;
        private final ListAdapter<T, ?> adapter;

        a_2(ListAdapter<T, ?> adapter) {
            this.adapter = adapter;
            this.f = new AbstractList<T>() {
                @Override
                public T get(int index) {
                    return a_2.this.adapter.getCurrentList().get(index);
                }

                @Override
                public int size() {
                    return a_2.this.adapter.getCurrentList().size();
                }
            };
        }

        public void b(List<T> list, Runnable commitCallback) {
            adapter.submitList(list, commitCallback);
        }
    }
}
