/*
 * Copies an avatar bitmap onto a square canvas slightly larger than the slab height and, depending
 * on the slab kind, adds a round badge with an icon in the bottom-right corner. The constructor
 * fixes the canvas size, badge radius and a cache key built from the slab kind. apply picks the
 * badge drawable from the kind: none for a placeholder, a child icon for an empty slab, and a
 * provider-specific icon for a social account. Equality depends only on the slab kind.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.avatar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.yandex.passport.R;
import com.yandex.passport.common.resources.DrawableResourceRef;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SlabKind;

import kotlin.NoWhenBranchMatchedException;

import dimens.DimenUtils;

import runtime.Intrinsics;


import app.image.BitmapFilter;

public final class RoundaboutAvatarTransformation implements v2.a_2 {
    public final Context context;
    public final int radius;
    public final int size;
    public final SlabKind accountVariant;
    public final String key;

    public RoundaboutAvatarTransformation(Activity activity, SlabKind slabKind) {
        Intrinsics.checkNotNullParameter("context", activity);
        Intrinsics.checkNotNullParameter("accountVariant", slabKind);
        this.context = activity;
        this.accountVariant = slabKind;
        // Badge radius is half of 24 dp, so the badge circle is 24 dp across.
        this.radius = DimenUtils.dpToPx(24) / 2;
        // The extra 4 dp past the slab height leaves room for the badge to sit partly outside the
        // avatar area.
        this.size = RoundaboutDimensions.slabHeight + DimenUtils.dpToPx(4);
        this.key = RoundaboutAvatarTransformation.class.getName() + "-" + slabKind;
    }

    @Override
    public final Bitmap apply(Bitmap bitmap) {
        DrawableResourceRef drawableResourceRef;
        Intrinsics.checkNotNullParameter("<this>", bitmap);
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        int i = this.size;
        Bitmap createBitmap = Bitmap.createBitmap(i, i, config);
        Intrinsics.checkNotNullExpressionValue("createBitmap(width, height, config)", createBitmap);
        Canvas canvas = new Canvas(createBitmap);
        SlabKind slabKind = this.accountVariant;
        boolean areEqual = Intrinsics.areEqual(slabKind, SlabKind.Placeholder.instance);
        Object obj = null;
        Paint paint = new Paint(3);
        // The input is drawn at the origin without scaling, so a larger input is cropped at the
        // right and bottom edges and a smaller one leaves transparent space there.
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        if (areEqual) {
            drawableResourceRef = null;
        } else if (Intrinsics.areEqual(slabKind, SlabKind.Empty.instance)) {
            drawableResourceRef = new DrawableResourceRef(R.drawable.passport_roundabout_child);
        } else if (slabKind instanceof SlabKind.Social) {
            SlabKind.Social social = (SlabKind.Social)slabKind;
            // The index returned for the provider selects the icon; any index outside 0 to 6
            // throws instead of drawing a badge.
            int ordinal = s.g_2.b(social.provider);
            int n;
            switch(ordinal) {
                case 0:
                    n = R.drawable.passport_social_roundabout_vk;
                    break;
                case 1:
                    n = R.drawable.passport_social_roundabout_fb;
                    break;
                case 2:
                    n = R.drawable.passport_social_roundabout_twitter;
                    break;
                case 3:
                    n = R.drawable.passport_social_roundabout_ok;
                    break;
                case 4:
                    n = R.drawable.passport_social_roundabout_mail;
                    break;
                case 5:
                    n = R.drawable.passport_social_roundabout_google;
                    break;
                case 6:
                    n = R.drawable.passport_social_roundabout_esia;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            drawableResourceRef = new DrawableResourceRef(n);
        } else {
            // Kinds other than Placeholder, Empty and Social throw rather than silently skipping
            // the badge.
            throw new NoWhenBranchMatchedException();
        }
        Context context = this.context;
        if (drawableResourceRef != null) {
            obj = DrawableResourceRef.getDrawable(context, drawableResourceRef.resId);
        }
        // No badge is drawn when no resource was chosen or when no Drawable was returned for it.
        if (obj instanceof Drawable) {
            // Badge circle in the bottom-right corner of the avatar
            Canvas canvas2 = new Canvas(createBitmap);
            Paint paint2 = new Paint(1);
            Intrinsics.checkNotNullParameter("<this>", context);
            paint2.setColor(context.getColor(R.color.passport_roundabout_background));
            int n3 = this.radius;
            // The badge centre is one radius in from the right and bottom edges, so the circle
            // touches both; for example size 104 and radius 24 put the centre at (80, 80) and the
            // circle over 56 to 104.
            int n4 = i - n3;
            float f = (float) n4;
            float f2 = (float) n3;
            canvas2.drawCircle(f, f, f2, paint2);
            Drawable drawable = (Drawable)obj;
            // Half of each intrinsic dimension is used so the icon's bounds are centred on the
            // badge centre; integer division drops a pixel from an odd width or height.
            int intrinsicWidth = drawable.getIntrinsicWidth() / 2;
            int intrinsicHeight = drawable.getIntrinsicHeight() / 2;
            drawable.setBounds(new Rect(n4 - intrinsicWidth, n4 - intrinsicHeight, n4 + intrinsicWidth, n4 + intrinsicHeight));
            drawable.draw(canvas2);
        }
        return createBitmap;
    }

    @Override
    public final String cacheKey() {
        return this.key;
    }

    @Override
    public final boolean equals(final Object o) {
        // Only the slab kind is compared, matching the key, which is built from the slab kind's
        // string form.
        return o instanceof RoundaboutAvatarTransformation && Intrinsics.areEqual(this.accountVariant, ((RoundaboutAvatarTransformation) o).accountVariant);
    }

    @Override
    public final int hashCode() {
        return RoundaboutAvatarTransformation.class.hashCode();
    }
}
