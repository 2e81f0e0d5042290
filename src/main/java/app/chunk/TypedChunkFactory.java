/*
 * Builds a chunk delegate from two functions: a predicate choosing which items the chunk handles
 * and a factory creating a presenter for a context. Each new view holder gets its own new
 * presenter, used both as its view and, through a SlabBinder, as its binder.
 */
package app.chunk;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import ii.Intrinsics;

import slab.BasePresenter;

public final class TypedChunkFactory<T, I extends T> implements ChunkDelegate<T> {
    public final Function1<Context, BasePresenter<?, ?, I>> createFunction;
    public final Function1<T, Boolean> isForViewType;

    public TypedChunkFactory(Function1<? super Context, ? extends BasePresenter<?, ?, I>> create, Function1<? super T, Boolean> isForViewTypeDelegate) {
        Intrinsics.f("isForViewTypeDelegate", isForViewTypeDelegate);
        this.createFunction = (Function1<Context, BasePresenter<?, ?, I>>) (Function1) create;
        this.isForViewType = (Function1<T, Boolean>) isForViewTypeDelegate;
    }

    @Override
    public final boolean matches(T data) {
        // A null result from the predicate fails when it is unboxed.
        return this.isForViewType.invoke(data).booleanValue();
    }

    @Override
    public final ChunkViewHolder<T> createViewHolder(Context parent) {
        BasePresenter basePresenter = (BasePresenter) this.createFunction.invoke(parent);
        return new ChunkViewHolder<>(basePresenter, new SlabBinder(basePresenter));
    }
}
