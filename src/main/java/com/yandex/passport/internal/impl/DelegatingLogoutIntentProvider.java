/*
 * Exposes a LogoutIntentProvider through the LogoutIntentFactory interface. createLogoutIntent
 * checks both arguments and hands them unchanged to the wrapped provider, which builds the intent
 * and reports start and failure.
 */
package com.yandex.passport.internal.impl;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.LogoutIntentFactory;
import com.yandex.passport.api.PassportLogoutProperties;

import ii.l_2;

public final class DelegatingLogoutIntentProvider implements LogoutIntentFactory {

    public final LogoutIntentProvider logoutIntentProvider;

    public DelegatingLogoutIntentProvider(LogoutIntentProvider logoutIntentProvider) {
        this.logoutIntentProvider = logoutIntentProvider;
    }

    @Override
    public final Intent createLogoutIntent(Context context, PassportLogoutProperties logoutProperties) {
        l_2.f("context", context);
        l_2.f("logoutProperties", logoutProperties);
        // Any RuntimeException from the wrapped provider reaches the caller unchanged.
        return this.logoutIntentProvider.createLogoutIntent(context, logoutProperties);
    }
}
