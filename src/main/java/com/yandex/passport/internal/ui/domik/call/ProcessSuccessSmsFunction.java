package com.yandex.passport.internal.ui.domik.call;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.internal.analytics.UsernameSmsEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.domik.RegTrack;

import kotlin.jvm.functions.Function1;

import ii.j_2;

import uh.u_2;

/**
 * Bound reference to processSuccessSms on the CallZentavioController held in b; b must be that
 * controller or the cast fails.
 */
public final class ProcessSuccessSmsFunction extends j_2 implements Function1 {
    public ProcessSuccessSmsFunction(Object receiver) {
        super(1, receiver, CallZentavioController.class, "processSuccessSms", "processSuccessSms(Lcom/yandex/passport/internal/ui/domik/RegTrack;)V", 0);
    }

    @Override
    public final Object invoke(Object track) {
        RegTrack regTrack = (RegTrack) track;
        ii.l_2.f("p0", regTrack);
        CallZentavioController callZentavioController = (CallZentavioController) this.b;
        callZentavioController.getClass();
        // A track whose filter allows PHONISH accounts logs in straight away by SMS; any other
        // track goes on to username registration.
        if (regTrack.properties.filter.contains(AccountType.PHONISH)) {
            callZentavioController.smsAuthInteraction.startSmsAuth(regTrack);
            return u_2.a;
        }
        ZentavioStatefulReporter zentavioStatefulReporter = callZentavioController.statefulReporter;
        UsernameSmsEvent analyticsEvent = UsernameSmsEvent.username;
        zentavioStatefulReporter.reportEvent(analyticsEvent);
        callZentavioController.regRouter.openRegistration(regTrack, false);
        return u_2.a;
    }
}
