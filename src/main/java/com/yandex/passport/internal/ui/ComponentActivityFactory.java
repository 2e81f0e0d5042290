/*
 * Returns the activity held by source, choosing its type by id. Any id other than 1 takes the
 * SlothDependencies branch, so source must match id or the cast throws ClassCastException. The
 * activity then passes through checkProvidesNotNull before it is returned.
 */
package com.yandex.passport.internal.ui;

import androidx.activity.ComponentActivity;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityModule;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

import dagger.internal.Factory;

/**
 * Shared provider of the screen's activity: case 1 takes it from a BouncerActivityModule, case 3
 * from the sloth screen's SlothDependencies.
 */
public final class ComponentActivityFactory implements Factory<ComponentActivity> {
    public final int id;
    public final Object source;

    public ComponentActivityFactory(int id, Object source) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final ComponentActivity get() {
        ComponentActivity activity = id == 1 ? ((BouncerActivityModule) source).activity : (ComponentActivity) ((SlothDependencies) source).activity;
        EmptySerializers.checkProvidesNotNull(activity);
        return activity;
    }
}
