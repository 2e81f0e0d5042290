package com.yandex.passport.internal.ui.bouncer.error;

import android.view.View;
import android.widget.TextView;

import com.yandex.passport.R;

import kh.g3_2;

/** Applies the error slab's primary text appearance to a text view. */
public final class SlabTextStyle<V extends View> {
    /**
     * The view must be a TextView, otherwise the cast throws. The size is 14 and the line spacing
     * is derived from o3.c_2.c(1).
     */
    public final void applyStyle(V view) {
        ii.l_2.f("view", view);
        TextView textView = (TextView)view;
        textView.setTextSize(14.0f);
        g3_2.k(textView, R.color.passport_error_slab_text_primary);
        g3_2.i(textView, R.font.ya_regular);
        g3_2.j(textView, o3.c_2.c(1));
    }
}
