/*
 * Stateless function, shared through INSTANCE, that PlusLogoDrawable passes to its builder to
 * describe the Plus logo. It sets a 0..10 by 0..11 box, path data from
 * R.string.passport_path_plus_logo and color R.color.passport_roundabout_plus_logo on the n3.f_2
 * it receives.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.graphics.RectF;

import com.yandex.passport.R;

public final class PlusLogoPathInit extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final PlusLogoPathInit INSTANCE = new PlusLogoPathInit();

    public PlusLogoPathInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        n3.f_2 pathDrawable = (n3.f_2) obj;
        ii.l_2.f("$this$pathDrawable", pathDrawable);
        Number width = 10.0F;
        // The RectF in f is created on first use and both steps write into that one object, left
        // and right first, then top and bottom; the null checks on the literal sizes always pass.
        if (pathDrawable.f == null) {
            pathDrawable.f = new RectF();
        }
        RectF viewport = pathDrawable.f;
        if (viewport != null && width != null) {
            float floatValue = width.floatValue();
            viewport.left = 0.0F;
            viewport.right = floatValue;
        }
        Number height = 11.0F;
        if (pathDrawable.f == null) {
            pathDrawable.f = new RectF();
        }
        RectF viewport1 = pathDrawable.f;
        if (viewport1 != null && height != null) {
            float floatValue = height.floatValue();
            viewport1.top = 0.0F;
            viewport1.bottom = floatValue;
        }
        String pathData = pathDrawable.c.getResources().getString(R.string.passport_path_plus_logo);
        ii.l_2.e("context.resources.getString(value)", pathData);
        pathDrawable.d = pathData;
        pathDrawable.b = R.color.passport_roundabout_plus_logo;
        return uh.u_2.a;
    }
}
