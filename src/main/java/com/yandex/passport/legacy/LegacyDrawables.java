/*
 * Static helpers with no state of their own; resolveDrawable and setProgressBarColor only forward
 * to resolveThemeDrawable and tintProgressBar, so a change to either target reaches both names.
 */
package com.yandex.passport.legacy;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers of the older screens.
 */
public final class LegacyDrawables {
    private LegacyDrawables() {
    }

    /** The drawable the theme gives for the attribute, else the fallback. */
    public static Drawable resolveThemeDrawable(Context context, Resources.Theme theme, int attr, int fallbackRes) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references to the final resource. A missing attribute, or one
        // holding a plain value such as a colour literal, leaves resourceId 0, so the fallback is
        // used.
        int res = theme.resolveAttribute(attr, value, true) && value.resourceId != 0 ? value.resourceId : fallbackRes;
        return ContextCompat.getDrawable(context, res);
    }

    public static Drawable resolveDrawable(Context context, Resources.Theme theme, int attr, int fallbackRes) {
        return resolveThemeDrawable(context, theme, attr, fallbackRes);
    }

    public static void setTextOrResource(TextView view, String text, int fallbackRes) {
        // Null and empty text both fall back; a single space counts as text and is shown.
        if (TextUtils.isEmpty(text)) {
            view.setText(fallbackRes);
        } else {
            view.setText(text);
        }
    }

    public static boolean isLandscape(View view) {
        return view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isVisible(View view) {
        // GONE and INVISIBLE both give false; the visibility of parent views is not consulted.
        return view.getVisibility() == View.VISIBLE;
    }

    /** A URL without a scheme gets https. */
    public static String normalizeUrl(String url) {
        return url.contains("://") ? url : "https://" + url;
    }

    public static int dpToPx(Context context, int dp) {
        // The density scales dp and the cast truncates: 3 dp at density 1.5 gives 4.5, returned as
        // 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The text put into an HTML string resource, its markup characters escaped. */
    public static String formatForHtml(String text) {
        // Null becomes an empty string; a<b becomes a&lt;b.
        return TextUtils.htmlEncode(text == null ? "" : text);
    }

    /** The progress bar drawn in the colour resource. */
    public static void tintProgressBar(Context context, ProgressBar progressBar, int colorRes) {
        // mutate gives this bar its own drawable state, so the tint does not spread to other bars
        // sharing the drawable.
        progressBar.getIndeterminateDrawable().mutate().setTint(ContextCompat.getColor(context, colorRes));
    }

    public static void setProgressBarColor(Context context, ProgressBar progressBar, int colorRes) {
        tintProgressBar(context, progressBar, colorRes);
    }

    /** The compound drawables of every text view in the tree are drawn in its text colour. */
    public static void applyTo(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Tints with the current text colour once; a later text colour change is not followed.
            for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
                if (drawable != null) {
                    drawable.mutate().setTint(textView.getCurrentTextColor());
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTo(group.getChildAt(i));
            }
        }
    }
}
