/*
 * Two-argument callback for a successful lite registration. It takes the track and result, records
 * LiteRegEvent.regSuccess on the stateful reporter, and then passes both to
 * LiteRegFlow.finishRegistration. ChoosePasswordViewModel uses it as the success handler of its
 * RegisterLiteInteraction.
 */
package com.yandex.passport.internal.ui.domik.litereg.choosepassword;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.LiteRegEvent;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RegistrationSuccessHandler extends Lambda implements Function2 {
    public final ZentavioStatefulReporter reporter;
    public final LiteRegFlow liteRegFlow;

    public RegistrationSuccessHandler(ZentavioStatefulReporter zentavioStatefulReporter, LiteRegFlow liteRegFlow) {
        super(2);
        this.reporter = zentavioStatefulReporter;
        this.liteRegFlow = liteRegFlow;
    }

    @Override // hi.Function2
    public final Object invoke(Object first, Object second) {
        ZentavioTrack zentavioTrack = (ZentavioTrack) first;
        ZentavioResult zentavioResult = (ZentavioResult) second;
        Intrinsics.f("track", zentavioTrack);
        Intrinsics.f("zentavioResult", zentavioResult);
        this.reporter.reportEvent(LiteRegEvent.regSuccess);
        this.liteRegFlow.finishRegistration(zentavioTrack, zentavioResult);
        return Unit.INSTANCE;
    }
}
