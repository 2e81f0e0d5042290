/*
 * One Dagger factory class serves three bindings, chosen by the type code given at construction.
 * Type 0 yields a new TimeUtils, 1 yields the activity held by a BouncerActivityModule, and any
 * other value builds SlothParams for the user menu. The module object must match the cast for its
 * type, or get() throws ClassCastException.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.properties.CommonProperties;
import com.yandex.passport.internal.methods.MethodConverters;
import com.yandex.passport.internal.properties.UserMenuProperties;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityModule;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule;
import com.yandex.passport.sloth.data.Destination;
import com.yandex.passport.sloth.data.SlothParams;

public final class BouncerActivityFactory implements dagger.internal.Factory {
    // Selects which binding get() provides
    public final int type;
    public final Object module;

    public BouncerActivityFactory(int i, Object obj) {
        this.type = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Object obj = this.module;
        switch (i) {
            case 0:
                ((ServiceModule) obj).getClass();
                return new TimeUtils();
            case 1:
                // The activity is checked with checkNotNullFromProvides before it is returned.
                BouncerActivity bouncerActivity = ((BouncerActivityModule) obj).activity;
                EmptySerializers.checkNotNullFromProvides(bouncerActivity);
                return bouncerActivity;
            default:
                UserMenuProperties properties = ((UserMenuActivityModule) obj).properties;
                // Variant and environment are converted from the passport properties into sloth
                // types; the third argument is null, and CommonProperties is given null.
                return new SlothParams(new Destination.UserMenuDestination(MethodConverters.toSlothVariant(properties.variant)), MethodConverters.toCommonEnvironment(properties.environment), null, new CommonProperties(null));
        }
    }
}
