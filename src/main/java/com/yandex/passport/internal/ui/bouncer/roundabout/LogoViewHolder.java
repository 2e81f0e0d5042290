package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Builds the ImageView for a LogoRoundaboutItem and sets its initial logo.
 */
public final class LogoViewHolder extends z3.c_2<ImageView> {
    public final LogoRoundaboutItem logoRoundaboutItem;

    public LogoViewHolder(Context context, LogoRoundaboutItem logoRoundaboutItem) {
        super(context);
        this.logoRoundaboutItem = logoRoundaboutItem;
    }

    @Override // z3.c_2
    public final View e(z3.c_2 baseLayoutBuilder) {
        ii.l_2.f("<this>", baseLayoutBuilder);
        // Zero style attribute and resource selects the default-style branch of the factory.
        View view = (View) ImageViewFactory.INSTANCE.g(baseLayoutBuilder.a_5, 0, 0);
        // Only layout builders of that type take the view as a child; others just get it back.
        if (baseLayoutBuilder instanceof z3.a_2) {
            ((z3.a_2) baseLayoutBuilder).a(view);
        }
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(this.logoRoundaboutItem.getLogoResId());
        return imageView;
    }
}
