package com.yandex.passport.internal.ui.bouncer.error;

import android.view.View;
import android.widget.TextView;

import com.yandex.passport.R;

import dimens.DimenUtils;
import viewutils.ViewUtils;

/** Applies the error slab's primary text appearance to a text view. */
public final class SlabTextStyle<V extends View> {
    /**
     * The view must be a TextView, otherwise the cast throws. The size is 14 and the line spacing
     * is derived from DimenUtils.dpToPxF(1).
     */
    public final void applyStyle(V view) {
        ii.l_2.f("view", view);
        TextView textView = (TextView)view;
        textView.setTextSize(14.0f);
        ViewUtils.setTextColorResource(textView, R.color.passport_error_slab_text_primary);
        ViewUtils.setFontResource(textView, R.font.ya_regular);
        ViewUtils.setLineSpacing(textView, DimenUtils.dpToPxF(1));
    }
}
