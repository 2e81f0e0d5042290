/*
 * Holds, as public final fields, the context, preference storage, SSO bootstrap helper and SSO
 * enabled checker it is constructed with, and does no work of its own with them.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.internal.sso.SsoBootstrapHelper;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.storage.PreferenceStorage;

/**
 * The module's first start, kept in the graph with what it is given.
 */
public final class BootstrapHelper {
    public final Context context;
    public final PreferenceStorage preferenceStorage;
    public final SsoBootstrapHelper ssoBootstrapHelper;
    public final SsoEnabledChecker ssoEnabledChecker;

    public BootstrapHelper(Context context, PreferenceStorage preferenceStorage, SsoBootstrapHelper ssoBootstrapHelper, SsoEnabledChecker ssoEnabledChecker) {
        this.context = context;
        this.preferenceStorage = preferenceStorage;
        this.ssoBootstrapHelper = ssoBootstrapHelper;
        this.ssoEnabledChecker = ssoEnabledChecker;
    }
}
