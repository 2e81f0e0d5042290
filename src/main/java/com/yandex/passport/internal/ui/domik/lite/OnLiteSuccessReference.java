/*
 * Bound reference to LiteRegistrationViewModel.onSuccess, used as the pulling interaction's
 * success callback. It reports authSuccess on the receiver's statefulReporter and then finishes
 * authorization through the receiver's zentavioRouter with the track and the result.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.analytics.StatefulEvent;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class OnLiteSuccessReference extends FunctionReferenceImpl implements Function2 {
    public OnLiteSuccessReference(Object obj) {
        super(2, obj, LiteRegistrationViewModel.class, "onSuccess", "onSuccess(Lcom/yandex/passport/internal/ui/domik/ZentavioTrack;Lcom/yandex/passport/internal/ui/domik/ZentavioResult;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZentavioTrack p0 = (ZentavioTrack) obj;
        ZentavioResult p1 = (ZentavioResult) obj2;
        Intrinsics.f("p0", p0);
        Intrinsics.f("p1", p1);
        LiteRegistrationViewModel viewModel = (LiteRegistrationViewModel) this.receiver;
        StatefulEvent authSuccess = StatefulEvent.authSuccess;
        viewModel.statefulReporter.reportEvent(authSuccess);
        // finishAuthorization is called in its static form with the router as the first argument;
        // false is passed for every success that comes through this reference.
        ZentavioRouter.finishAuthorization(viewModel.zentavioRouter, p0, p1, false);
        return Unit.INSTANCE;
    }
}
