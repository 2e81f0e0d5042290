/*
 * Carries the user menu activity and its UserMenuProperties into the screen's graph. Both are
 * final fields set at construction and never change afterwards.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.internal.properties.UserMenuProperties;

/**
 * Module of the user menu screen graph: the activity and the properties it was opened with.
 */
public final class UserMenuActivityModule {
    public final UserMenuActivity activity;
    public final UserMenuProperties properties;

    public UserMenuActivityModule(UserMenuActivity activity, UserMenuProperties properties) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("properties", properties);
        this.activity = activity;
        this.properties = properties;
    }
}
