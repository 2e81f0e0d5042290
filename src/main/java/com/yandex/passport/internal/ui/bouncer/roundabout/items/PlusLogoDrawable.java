/*
 * Drawable for the Plus badge: paints a rounded rectangle filled with a three-stop radial
 * gradient, then a vector icon configured by PlusLogoPathInit on top. Size comes from the
 * constructor's width and height, not from getBounds(). The paint and icon are built once in the
 * constructor; draw only sets the icon's bounds and paints.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.yandex.passport.R;
import com.yandex.passport.common.ui.ColorValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlusLogoDrawable extends Drawable {
    public final Paint paint;
    public final n3.b_2<n3.e_2> icon;
    public final int width;
    public final int height;

    public PlusLogoDrawable(Context context, int width, int height) {
        super();
        this.width = width;
        this.height = height;
        PlusLogoPathInit init = PlusLogoPathInit.INSTANCE;
        ii.l_2.f("init", init);
        // PlusLogoPathInit is run against the builder; if artistBuilder.b is still null
        // afterwards, construction fails with IllegalStateException.
        n3.d_2 builderBlock = new n3.d_2(init);
        n3.c_2 artistBuilder = new n3.c_2(context);
        builderBlock.invoke(artistBuilder);
        n3.e_2 artist = artistBuilder.b;
        if (artist == null) {
            throw new IllegalStateException("No artist provided");
        }
        n3.b_2<n3.e_2> icon = new n3.b_2<>(artist);
        icon.b = -1;
        icon.c = -1;
        this.icon = icon;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        float f = (float) width;
        // The gradient is centred on the top-right corner (width, 0) with radius 1.0172 × width,
        // e.g. width 100 px gives 101.72 px; CLAMP extends the last stop's color beyond that
        // radius.
        float f2 = 1.0172f * f;
        PointF gradientCenter = new PointF(f, 0.0f);
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        List stops = o9.l0_2.r(new kotlin.Pair[]{new kotlin.Pair<>(0.0f, new ColorValue(context.getColor(R.color.passport_roundabout_plus_gradient1))), new kotlin.Pair<>(Float.valueOf(0.58f), new ColorValue(context.getColor(R.color.passport_roundabout_plus_gradient2))), new kotlin.Pair<>(Float.valueOf(1.0f), new ColorValue(context.getColor(R.color.passport_roundabout_plus_gradient3)))});
        ii.l_2.f("tileMode", mode);
        float f3 = gradientCenter.x;
        float f4 = gradientCenter.y;
        Iterable iterable = stops;
        // The two passes split the (position, color) pairs into parallel arrays in list order, so
        // each color lines up with its offset: 0, 0.58, 1.0.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((ColorValue) ((kotlin.Pair) it.next()).getSecond()).value));
        }
        int[] colors = kotlin.collections.CollectionsKt.toIntArray(arrayList);
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            arrayList2.add(Float.valueOf(((Number) ((kotlin.Pair) it2.next()).getFirst()).floatValue()));
        }
        paint.setShader(new RadialGradient(f3, f4, f2, colors, kotlin.collections.CollectionsKt.toFloatArray(arrayList2), mode));
        this.paint = paint;
    }

    @Override
    public int getOpacity() {
        return 597;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void draw(Canvas canvas) {
        ii.l_2.f("canvas", canvas);
        canvas.drawRoundRect(0.0f, 0.0f, (float) this.width, (float) this.height, dimens.DimenUtils.dpToPxF(100), dimens.DimenUtils.dpToPxF(100), this.paint);
        // The icon is a square inset 6dp from left and top with side height − 12dp; e.g. height
        // 24dp gives a 12dp icon at the left end, whatever the width.
        this.icon.setBounds(dimens.DimenUtils.dp(6), dimens.DimenUtils.dp(6), this.height - dimens.DimenUtils.dp(6), this.height - dimens.DimenUtils.dp(6));
        this.icon.draw(canvas);
    }
}
