package com.yandex.passport.internal.di.module;

import payment.kit.j0_2;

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

import app.async.q1_2;
import app.async.q2_2;

/**
 * Takes no provider, so each branch builds its result only from the module object.
 */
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
        // Each branch casts the module differently; a mismatched type and module pair fails with a
        // ClassCastException.
        switch (i) {
            case 0:
                ((ServiceModule) obj).getClass();
                return new TimeUtils();
            case 1:
                BouncerActivity bouncerActivity = ((BouncerActivityModule) obj).activity;
                EmptySerializers.checkNotNullFromProvides(bouncerActivity);
                return bouncerActivity;
            case 2:
                UserMenuProperties properties = ((UserMenuActivityModule) obj).properties;
                // Variant and environment from the user menu properties are converted into sloth
                // types; the third argument is left null.
                return new SlothParams(new Destination.UserMenuDestination(MethodConverters.toSlothVariant(properties.variant)), MethodConverters.toCommonEnvironment(properties.environment), null, new CommonProperties(null));
            default:
                rf.g_2 paymentConfig = (rf.g_2) obj;
                // The mode depends only on whether the payment environment is TESTING.
                q2_2 mode = ii.b0_2.j(paymentConfig.b == j0_2.TESTING);
                java.util.List emptyList = vh.w_2.a;
                return new q1_2(false, mode, emptyList, null);
        }
    }
}
