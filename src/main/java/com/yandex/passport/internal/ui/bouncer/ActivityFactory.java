/*
 * Supplies the activity held by a module object to a dagger Factory consumer. get() delegates to
 * resolveActivity(), which uses classId to decide how to cast instance, reads that module's
 * activity field and passes it through EmptySerializers.checkProvidesNotNull before returning it.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.app.Activity;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule;

// Shared provider: classId 0 takes the activity from a BouncerActivityModule, any other from a UserMenuActivityModule.
public final class ActivityFactory implements dagger.internal.Factory {
    public final int classId;
    public final Object instance;

    public ActivityFactory(int classId, Object instance) {
        this.classId = classId;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 0:
                Activity resolveActivity = resolveActivity();
                return resolveActivity;
            default:
                return resolveActivity();
        }
    }

    public final Activity resolveActivity() {
        switch (classId) {
            case 0:
                BouncerActivity bouncerActivity = ((BouncerActivityModule) this.instance).activity;
                EmptySerializers.checkProvidesNotNull(bouncerActivity);
                return bouncerActivity;
            default:
                // Every classId other than 0 lands here, so an instance that is not a
                // UserMenuActivityModule fails with ClassCastException.
                UserMenuActivity userMenuActivity = ((UserMenuActivityModule) this.instance).activity;
                EmptySerializers.checkProvidesNotNull(userMenuActivity);
                return userMenuActivity;
        }
    }
}
