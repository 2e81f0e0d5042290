/*
 * Opens the experiments_overrides SharedPreferences file in private mode (0) for the given context
 * and exposes it as a field.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.Context;
import android.content.SharedPreferences;

public final class OverridesStorage {
    public final SharedPreferences preferences;

    public OverridesStorage(Context context) {
        ii.l_2.f("context", context);
        this.preferences = context.getSharedPreferences("experiments_overrides", 0);
    }
}
