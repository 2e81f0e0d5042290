/*
 * Holds a lookup from a key string to a logo text resource, and YandexLogoDrawable, which paints
 * the theme's logo icon with a text beside it. The drawable measures everything once in its
 * constructor, and its size methods and draw reuse those stored measurements.
 */
package com.yandex.passport.internal.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.yandex.passport.R;
import com.yandex.passport.legacy.LegacyDrawables;

import ii.l_2;

import java.util.Map;

public final class LogoTextResources {
    /**
     * Built once at class load; the only key set here is "ru.yandex.music", pointing to the
     * passport_logo_text_music string.
     */
    public static final Map<String, Integer> logoTextIds;

    static  {
        kotlin.Pair<String, Integer> musicPair = new kotlin.Pair<>("ru.yandex.music", Integer.valueOf(R.string.passport_logo_text_music));
        Map<String, Integer> map = o9.l0_2.t(musicPair);
        logoTextIds = map;
    }

    // Draws the logo icon followed by the given text.
    public static final class YandexLogoDrawable extends Drawable {
        public final String text;
        /**
         * Left and right come from the text's glyph bounds, but top and bottom are replaced with
         * the font's ascent and descent, so the height covers a full line whatever letters the
         * text holds.
         */
        public final Rect textBounds;
        public final Paint paint;
        public final Drawable icon;
        public final float iconSize;
        public final float spaceWidth;

        public YandexLogoDrawable(Context context, String str) {
            l_2.f("text", str);
            this.text = str;
            // The icon comes from the theme's passportIcLogoYa attribute, with
            // passport_icon_yandex_ru_big as the fallback.
            Drawable iconDrawable = LegacyDrawables.resolveThemeDrawable(context, context.getTheme(), R.attr.passportIcLogoYa, R.drawable.passport_icon_yandex_ru_big);
            l_2.c(iconDrawable);
            this.icon = iconDrawable;
            this.iconSize = (float) (context.getResources().getDimension(R.dimen.passport_logo_icon_size));
            Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.ya_medium);
            float dimension = context.getResources().getDimension(R.dimen.passport_text_size_logo);
            Resources.Theme theme = context.getTheme();
            int fallbackColor = R.color.passport_black;
            // Text colour is read from the theme's textColorPrimary, and the TypedArray is
            // recycled in finally even if reading it fails.
            TypedArray attributes = theme.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            int textColor;
            try {
                textColor = attributes.getColor(0, fallbackColor);
            } finally {
                attributes.recycle();
            }
            Paint paint = new Paint();
            paint.setColor(textColor);
            paint.setTextSize(dimension);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(typeface);
            this.paint = paint;
            // The width of one space in this font is the gap that draw puts between the icon and
            // the text.
            this.spaceWidth = (float) (paint.measureText(" "));
            this.textBounds = new Rect();
            paint.getTextBounds(str, 0, str.length(), this.textBounds);
            // With an ascent of -30 and a descent of 8 the bounds run from -30 to 8, a height of
            // 38.
            this.textBounds.top = (int) paint.ascent();
            this.textBounds.bottom = (int) paint.descent();
        }

        @Override
        public final int getIntrinsicWidth() {
            float textWidth = textBounds.width();
            // Two space widths are counted though draw puts only one between icon and text, so the
            // second trails the text; an icon of 48, a space of 10 and text of 100 give 168.
            return (int) (spaceWidth * 2 + textWidth + iconSize);
        }

        @Override
        public final int getIntrinsicHeight() {
            return Math.max((int) iconSize, textBounds.height());
        }

        /**
         * Alpha and the colour filter reach only the text paint; the icon is drawn unchanged.
         */
        @Override
        public final void setAlpha(int i) {
            paint.setAlpha(i);
        }

        @Override
        public final void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public final int getOpacity() {
            return -3;
        }

        @Override
        public final void draw(Canvas canvas) {
            l_2.f("canvas", canvas);
            icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            icon.draw(canvas);
            // This offset centres the text line against the icon: a 48 px icon and a 38 px line
            // give 5. Drawing at y = -top puts the baseline at the ascent, so the text spans 5 to
            // 43.
            float height = (iconSize - textBounds.height()) / 2;
            canvas.translate(iconSize + spaceWidth, height);
            canvas.drawText(text, 0.0f, -(float) (textBounds.top), paint);
        }
    }
}
