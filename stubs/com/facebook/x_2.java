// Stands for library helpers that R8 merged under this name: g and k are Material's MaterialColors.getColor and layer, h is Play services' CommonStatusCodes.getStatusCodeString, j is the image loader's Size.isOriginal, b starts a delayed layout transition over a screen's container, n shows the soft keyboard for a view, o is Uid.from of the account module, d is androidx.core's bundleOf.
package com.facebook;

import android.content.Context;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.material.color.MaterialColors;
import com.yandex.passport.internal.entities.Uid;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import t2.e_2;

public final class x_2 {
    private x_2() {
    }

    public static int g(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }

    public static int k(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }

    public static String h(int statusCode) {
        return CommonStatusCodes.getStatusCodeString(statusCode);
    }

    public static boolean j(e_2 size) {
        return size.a == t2.a_2.UNDEFINED && size.b == t2.a_2.UNDEFINED;
    }

    public static void b(ViewGroup root, ViewGroup container) {
        TransitionManager.beginDelayedTransition(container);
    }

    public static void n(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static Uid o(com.yandex.passport.api.Uid uid) {
        return Uid.Factory.from(uid);
    }

    @SafeVarargs
    public static Bundle d(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
