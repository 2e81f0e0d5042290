/*
 * Crops an avatar bitmap to a circle as wide as the slab height and, when hasPlus is set, shrinks
 * that circle and strokes a four-stop linear-gradient ring around it on the same bitmap. The
 * constructor fixes the size, stroke width and gap once; apply then draws the mask, the avatar
 * clipped to it and, if needed, the ring, in that order. The cache key and equals depend only on
 * hasPlus, so two instances built with the same flag are interchangeable.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.avatar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

import com.yandex.passport.common.ui.SolidColor;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import dimens.DimenUtils;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.pelledex.CollectionUtils;

import app.image.BitmapFilter;

public final class PlusRingTransformation implements v2.a_2 {
    /**
     * Differs between the two hasPlus values, so each variant gets its own cache key.
     */
    public final String key;
    public final int size;
    public final boolean hasPlus;
    public final int strokeWidth;
    /**
     * Gap in pixels left between the edge of the shrunk avatar and the inner edge of the ring.
     */
    public final int plusOffset;

    public PlusRingTransformation(boolean hasPlus) {
        this.hasPlus = hasPlus;
        this.key = PlusRingTransformation.class.getName() + "-hasPlus=" + hasPlus;
        int i = RoundaboutDimensions.slabHeight;
        this.size = RoundaboutDimensions.slabHeight;
        this.strokeWidth = DimenUtils.dpToPx(2);
        this.plusOffset = DimenUtils.dpToPx(2);
    }

    @Override
    public final Bitmap apply(Bitmap input) {
        Intrinsics.checkNotNullParameter("<this>", input);
        Bitmap.Config config = input.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap result = Bitmap.createBitmap(this.size, this.size, config);
        Intrinsics.checkNotNullExpressionValue("createBitmap(width, height, config)", result);
        Canvas canvas = new Canvas(result);
        // Flag value 3 turns on anti-aliasing and bitmap filtering, so the circle edge and the
        // scaled avatar are smoothed.
        Paint paint = new Paint(3);
        float f = this.size / 2.0f;
        // With the plus ring the avatar circle shrinks by gap plus stroke; for example size 48 and
        // both values 4 give radius 24 - 8 = 16.
        float radius = this.hasPlus ? f - (this.plusOffset + this.strokeWidth) : f;
        canvas.drawCircle(f, f, radius, paint);
        // SRC_IN keeps avatar pixels only where the circle just drawn is opaque, so the circle
        // must be drawn first or nothing gets masked.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A null source rect takes the whole input, which is scaled to fill the size-by-size
        // square whatever its own dimensions are.
        canvas.drawBitmap(input, (Rect)null, new Rect(0, 0, this.size, this.size), paint);
        if (this.hasPlus) {
            // Gradient ring drawn around the shrunk avatar
            Canvas ringCanvas = new Canvas(result);
            Paint ringPaint = new Paint(1);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(this.strokeWidth);
            // Gradient endpoints are fixed dp offsets and do not follow size, so the colour sweep
            // is placed the same way for every slab height.
            PointF start = new PointF(DimenUtils.dpToPxF(1), DimenUtils.dpToPxF(6));
            PointF end = new PointF(DimenUtils.dpToPxF(43), DimenUtils.dpToPxF(38));
            List stops = CollectionUtils.toList(new Pair[] {
                    new Pair(0.0364583f, new SolidColor(Color.parseColor("#FF48CCE0"))),
                    new Pair(0.328125f, new SolidColor(Color.parseColor("#FF505ADD"))),
                    new Pair(0.640625f, new SolidColor(Color.parseColor("#FFBE40C0"))),
                    new Pair(0.958333f, new SolidColor(Color.parseColor("#FFFBA82B"))),
            });
            Shader.TileMode tile = Shader.TileMode.CLAMP;
            Intrinsics.checkNotNullParameter("tileMode", tile);
            float startX = start.x;
            float startY = start.y;
            float endX = end.x;
            float endY = end.y;
            Iterable stopsIterable = stops;
            // Colours and positions come from the same stop list in the same order, so index k of
            // both arrays describes one stop and both have four entries.
            ArrayList colorsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stopsIterable, 10));
            for (Object it : stopsIterable) {
                colorsList.add(((SolidColor)((Pair)it).getSecond()).color);
            }
            int[] colors = CollectionsKt.toIntArray(colorsList);
            ArrayList positionsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stopsIterable, 10));
            for (Object it : stopsIterable) {
                positionsList.add(((Number)((Pair)it).getFirst()).floatValue());
            }
            float[] positions = CollectionsKt.toFloatArray(positionsList);
            // CLAMP extends the first and last stop colours beyond the endpoints instead of
            // repeating the gradient.
            ringPaint.setShader(new LinearGradient(startX, startY, endX, endY, colors, positions, tile));
            // A stroke is centred on its path, so radius f minus half the stroke puts the ring's
            // outer edge on the bitmap edge; with size 48 and stroke 4 it covers 20 to 24, leaving
            // the 4-pixel gap after the avatar's radius of 16.
            ringCanvas.drawCircle(f, f, f - this.strokeWidth / 2.0f, ringPaint);
        }
        return result;
    }

    @Override
    public final String cacheKey() {
        return this.key;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof PlusRingTransformation && this.hasPlus == ((PlusRingTransformation) o).hasPlus;
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same hash, so instances that equals treats as equal always
        // hash alike.
        return PlusRingTransformation.class.hashCode();
    }
}
