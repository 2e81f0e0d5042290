/*
 * Handles the social-login button of PasswordFragment. It takes the social configuration from the
 * fragment's passwordScreenModel and asks the Zentavio router to start social authorization with
 * it.
 */
package com.yandex.passport.internal.ui.zentavio.password;

import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.ui.domik.ZentavioFlowConfig;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;
import ii.Intrinsics;

import kotlin.Unit;

public final class SocialClickReference extends FunctionReference implements Function0 {
    public SocialClickReference(Object obj) {
        super(0, obj, PasswordFragment.class, "onSocialClick", "onSocialClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ZentavioFlowConfig zentavioFlowConfig;
        ZentavioRouter zentavioRouter2 = ((PasswordFragment) this.receiver).getZentavioComponent().getZentavioRouter();
        zentavioFlowConfig = ((PasswordFragment) this.receiver).passwordScreenModel;
        // passwordScreenModel has to be set before the button is clicked. If it is null, throw
        // null raises a NullPointerException should the call before it return.
        if (zentavioFlowConfig == null) {
            Intrinsics.m("passwordScreenModel");
            throw null;
        }
        SocialConfiguration socialConfiguration = zentavioFlowConfig.properties;
        Intrinsics.c(socialConfiguration);
        // The two true flags and the trailing null are fixed arguments. This reference passes only
        // the configuration it read from the screen model.
        zentavioRouter2.startSocialAuth(true, socialConfiguration, true, null);
        return Unit.INSTANCE;
    }
}
