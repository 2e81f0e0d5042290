/*
 * Adapts an inflated view holder into a zero-argument Kotlin function, so each invoke returns the
 * holder's root view.
 */
package app.zentavio.listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewProvider extends Lambda implements Function0 {
    public final InflatedViewHolder<View> holder;

    public ViewProvider(InflatedViewHolder<View> holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return holder.getRoot();
    }
}
