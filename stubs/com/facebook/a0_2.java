// Stands for a class of outlined view DSL helpers that R8 merged under this name: a gives a sheet's row label its text style (16sp, regular font, centred vertically).
package com.facebook;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.yandex.passport.R;

import viewutils.ViewUtils;

public final class a0_2 {

    public final void a(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ViewUtils.setFontResource(textView, R.font.ya_regular);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }
}
