package app.zentavio.listeners;

import android.view.View;

import functions.Callback;

import internal.FunctionLambda;

/**
 * Zero-argument callback that returns the holder's root view when invoked.
 */
public final class ViewProvider extends FunctionLambda implements Callback {
    public final InflatedViewHolder<View> holder;

    public ViewProvider(InflatedViewHolder<View> holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return holder.root;
    }
}
