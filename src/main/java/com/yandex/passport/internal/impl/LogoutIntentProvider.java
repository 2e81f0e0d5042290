/*
 * Builds the intent that opens the global router activity on its logout route, carrying the
 * caller's logout settings. Each request first calls onStart on the stored callback. If building
 * the intent throws a RuntimeException, onError receives it and the same exception is rethrown.
 */
package com.yandex.passport.internal.impl;

import android.content.Context;
import android.content.Intent;

import com.facebook.x_2;
import com.yandex.passport.api.LogoutIntentFactory;
import com.yandex.passport.api.PassportLogoutProperties;
import com.yandex.passport.internal.properties.LogoutProperties;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.router.RouterParams;

import e.b_2;

import ii.l_2;

import kotlin.Pair;

public final class LogoutIntentProvider implements LogoutIntentFactory {

    public final CommonImplCallback commonImplCallback;

    public LogoutIntentProvider(Context context, CommonImplCallback commonImplCallback) {
        l_2.f("context", context);
        l_2.f("commonImpl", commonImplCallback);
        this.commonImplCallback = commonImplCallback;
    }

    @Override
    public final Intent createLogoutIntent(Context context, PassportLogoutProperties logoutProperties) {
        l_2.f("context", context);
        l_2.f("logoutProperties", logoutProperties);
        CommonImplCallback commonImplCallback = this.commonImplCallback;
        // onStart runs before any work, so a start is reported even when building the intent
        // fails.
        commonImplCallback.onStart();
        try {
            int i = GlobalRouterActivity.stability;
            // The public logout properties are copied field by field into an internal
            // LogoutProperties, stored under the key passport-logout-properties.
            return GlobalRouterActivity.RouterIntents.createIntent(context, RouterParams.LOGOUT, b_2.i(new Pair<>("passport-logout-properties", new LogoutProperties(x_2.o(logoutProperties.getUid()), logoutProperties.getTheme(), logoutProperties.getSource(), logoutProperties.getWebAmMode(), logoutProperties.getLogoutMode()))));
        } catch (RuntimeException e) {
            commonImplCallback.onError(e);
            throw e;
        }
    }
}
