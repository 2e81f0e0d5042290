/*
 * Couples an item test with a view holder factory for the items that pass it.
 */
package app.chunk;

import android.content.Context;

public interface ChunkDelegate<T> {

    boolean matches(T item);

    ChunkViewHolder<T> createViewHolder(Context parent);
}
