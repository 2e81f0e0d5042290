/*
 * An ImageSpan that draws its drawable at the span's x, centred vertically in the line.
 */
package com.yandex.passport.internal.ui.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import ii.l_2;

public final class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    // Centers the drawable vertically between the line's top and bottom.
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float x, int i3, int y, int i4, Paint paint) {

        l_2.f("canvas", canvas);
        l_2.f("paint", paint);
        // save and restore keep this translation from carrying over into whatever draws on the
        // canvas next.
        canvas.save();
        // Here i3 and i4 are the line's top and bottom, and both halves use integer division: top
        // 0, bottom 40 and a 24 px drawable give 20 - 12 = 8.
        float height = (i4 + i3) / 2 - (getDrawable().getBounds().height() / 2);
        canvas.translate(x, height);
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
