/*
 * Runs the username step of lite registration with one RegisterLiteInteraction and two inner
 * callbacks. On success, it reports RegistrationEvent.regSuccess, a different event class from the
 * LiteRegEvent used by the phone and password steps. It then hands the track and result to
 * LiteRegFlow.finishRegistration. On failure, errorConverter turns the exception into a code for
 * errorCodeEvent. The router and reporter are stored before the interaction is created, because
 * the success callback reads them through UsernameViewModel.this.
 */
package com.yandex.passport.internal.ui.domik.litereg.username;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.RegistrationEvent;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegisterLiteInteraction;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UsernameViewModel extends DomikBaseViewModel {
    public final LiteRegFlow liteRegRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final RegisterLiteInteraction registrationInteraction;

    public UsernameViewModel(ZentavioLoginHelper zentavioLoginHelper, LiteRegFlow liteRegFlow, ZentavioStatefulReporter zentavioStatefulReporter) {
        super();
        Intrinsics.f("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.f("liteRegRouter", liteRegFlow);
        Intrinsics.f("statefulReporter", zentavioStatefulReporter);
        this.liteRegRouter = liteRegFlow;
        this.statefulReporter = zentavioStatefulReporter;
        // Reporting comes before finishRegistration, so the success event is recorded even if
        // routing then throws.
        final class SuccessHandler extends Lambda implements Function2 {
            public SuccessHandler() {
                super(2);
            }

            @Override // hi.Function2
            public final Object invoke(Object first, Object second) {
                ZentavioTrack zentavioTrack = (ZentavioTrack) first;
                ZentavioResult zentavioResult = (ZentavioResult) second;
                Intrinsics.f("track", zentavioTrack);
                Intrinsics.f("zentavioResult", zentavioResult);
                UsernameViewModel.this.statefulReporter.reportEvent(RegistrationEvent.regSuccess);
                UsernameViewModel.this.liteRegRouter.finishRegistration(zentavioTrack, zentavioResult);
                return Unit.INSTANCE;
            }
        }
        // Only the exception shapes the error code; the track is cast but otherwise unused, and no
        // navigation or retry happens here.
        final class ErrorHandler extends Lambda implements Function2 {
            public ErrorHandler() {
                super(2);
            }

            @Override // hi.Function2
            public final Object invoke(Object first, Object second) {
                ZentavioTrack zentavioTrack = (ZentavioTrack) first;
                Exception exc = (Exception) second;
                Intrinsics.f("track", zentavioTrack);
                Intrinsics.f("e", exc);
                UsernameViewModel usernameViewModel = UsernameViewModel.this;
                usernameViewModel.errorCodeEvent.l(usernameViewModel.errorConverter.convert(exc));
                return Unit.INSTANCE;
            }
        }
        // Given to addInteraction and kept in registrationInteraction; both refer to the one
        // instance, whose callbacks stay fixed for this view model's life.
        RegisterLiteInteraction registerLiteInteraction = new RegisterLiteInteraction(zentavioLoginHelper, new SuccessHandler(), new ErrorHandler());
        addInteraction(registerLiteInteraction);
        this.registrationInteraction = registerLiteInteraction;
    }
}
