/*
 * Runs when registration succeeds. It reports the neo-phonish registration success event and hands
 * the track and login result to the view model's router. NeoPhonishLegalViewModel passes it to
 * RegistrationInteraction as the success callback.
 */
package com.yandex.passport.internal.ui.domik.neophonishlegal;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.NeoPhonishRegEvent;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResult;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import internal.Intrinsics;

import kotlin.Unit;

public final class SuccessRegistrationHandler extends Lambda implements Function2 {
    public final ZentavioStatefulReporter reporter;
    public final NeoPhonishLegalViewModel viewModel;

    public SuccessRegistrationHandler(ZentavioStatefulReporter zentavioStatefulReporter, NeoPhonishLegalViewModel neoPhonishLegalViewModel) {
        super(2);
        this.reporter = zentavioStatefulReporter;
        this.viewModel = neoPhonishLegalViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive untyped; the first must be the RegTrack and the second the
        // ZentavioResult, or the casts throw ClassCastException.
        RegTrack regTrack = (RegTrack) obj;
        ZentavioResult zentavioResult = (ZentavioResult) obj2;
        Intrinsics.checkNotNullParameter("regTrack", regTrack);
        Intrinsics.checkNotNullParameter("zentavioResult", zentavioResult);
        // The event is reported before routing, so it is recorded even if returning the result
        // fails.
        this.reporter.reportEvent(NeoPhonishRegEvent.successNeoPhonishReg);
        ZentavioRouter.returnResult(this.viewModel.router, regTrack, zentavioResult);
        return Unit.INSTANCE;
    }
}
