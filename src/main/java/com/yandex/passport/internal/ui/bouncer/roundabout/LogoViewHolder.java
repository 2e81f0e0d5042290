/*
 * Builds the logo ImageView for LogoRoundaboutItem. createView gets a view from
 * CreateImageViewFunction with the builder's context and two zeros, and attaches it when the
 * builder is a ChildAttachable. It then sets the item's current logo drawable.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class LogoViewHolder extends BaseLayoutBuilder<ImageView> {
    public final LogoRoundaboutItem logoRoundaboutItem;

    public LogoViewHolder(Context context, LogoRoundaboutItem logoRoundaboutItem) {
        super(context);
        this.logoRoundaboutItem = logoRoundaboutItem;
    }

    @Override
    public final View createView(BaseLayoutBuilder baseLayoutBuilder) {
        ii.l_2.f("<this>", baseLayoutBuilder);
        View view = (View) CreateImageViewFunction.INSTANCE.invoke(baseLayoutBuilder.context, 0, 0);
        if (baseLayoutBuilder instanceof ChildAttachable) {
            ((ChildAttachable) baseLayoutBuilder).attach(view);
        }
        // The cast happens after any attach, so a non-ImageView result would fail here with a
        // ClassCastException.
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(this.logoRoundaboutItem.getLogoResId());
        return imageView;
    }
}
