// Stands for library helpers that R8 merged under this name: g and k are Material's MaterialColors.getColor and layer, h is Play services' CommonStatusCodes.getStatusCodeString, j is the image loader's Size.isOriginal.
package com.facebook;

import android.view.View;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.material.color.MaterialColors;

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
}
