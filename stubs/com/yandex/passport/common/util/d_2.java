// Stands for a member merged into one shrunk class: y() is whether the app-wide night mode (AppCompatDelegate) is on.
package com.yandex.passport.common.util;

import androidx.appcompat.app.AppCompatDelegate;

public final class d_2 {
    private d_2() {
    }

    public static boolean y() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
