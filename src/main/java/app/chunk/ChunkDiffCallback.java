/*
 * Answers DiffUtil's item-identity and content questions with one shared comparison, so two items
 * count as the same item exactly when their contents count as equal.
 */
package app.chunk;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import ii.Intrinsics;

public final class ChunkDiffCallback<D> extends DiffUtil.ItemCallback<D> {
    @Override
    @SuppressLint({"DiffUtilEquals"})
    public final boolean areItemsTheSame(D obj, D obj2) {
        return Intrinsics.a(obj, obj2);
    }

    @Override
    public final boolean areContentsTheSame(D obj, D obj2) {
        return Intrinsics.a(obj, obj2);
    }
}
