/*
 * Holds only the context and the preference storage it was built with; no method here reads them,
 * so it has no behaviour of its own.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.storage.PreferenceStorage;

/**
 * The graph's master-token encrypter, handed to {@link AndroidAccountManagerHelper}.
 */
public final class IconBinder {
    public final Context context;
    public final PreferenceStorage preferenceStorage;

    public IconBinder(Context context, PreferenceStorage preferenceStorage) {
        this.context = context;
        this.preferenceStorage = preferenceStorage;
    }
}
