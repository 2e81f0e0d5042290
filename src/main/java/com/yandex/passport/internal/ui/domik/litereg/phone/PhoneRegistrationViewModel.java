/*
 * Runs the phone step of lite registration. It keeps the router, reporter and SMS use case, and
 * owns a RegisterLiteInteraction wired to two inner callbacks. On success, LiteRegEvent.regSuccess
 * is reported and the track and result reach LiteRegFlow.finishRegistration. On failure,
 * errorConverter turns the exception into a code for errorCodeEvent. The callbacks read the stored
 * fields through PhoneRegistrationViewModel.this, so those fields are assigned before the
 * interaction is built.
 */
package com.yandex.passport.internal.ui.domik.litereg.phone;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.LiteRegEvent;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegisterLiteInteraction;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PhoneRegistrationViewModel extends DomikBaseViewModel {
    public final LiteRegFlow liteRegRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final RequestSmsUseCase<ZentavioTrack> requestSmsUseCase;
    public final RegisterLiteInteraction registrationInteraction;

    public PhoneRegistrationViewModel(ZentavioLoginHelper zentavioLoginHelper, LiteRegFlow liteRegFlow, ZentavioStatefulReporter zentavioStatefulReporter, RequestSmsUseCase<ZentavioTrack> requestSmsUseCase) {
        super();
        Intrinsics.f("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.f("liteRegRouter", liteRegFlow);
        Intrinsics.f("statefulReporter", zentavioStatefulReporter);
        Intrinsics.f("requestSmsUseCase", requestSmsUseCase);
        this.liteRegRouter = liteRegFlow;
        this.statefulReporter = zentavioStatefulReporter;
        this.requestSmsUseCase = requestSmsUseCase;
        // Same steps as RegistrationSuccessHandler, but as an inner class that reads this view
        // model's fields instead of taking them in a constructor. Reporting again comes before
        // finishRegistration.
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
                PhoneRegistrationViewModel.this.statefulReporter.reportEvent(LiteRegEvent.regSuccess);
                PhoneRegistrationViewModel.this.liteRegRouter.finishRegistration(zentavioTrack, zentavioResult);
                return Unit.INSTANCE;
            }
        }
        // Only the exception shapes the error code; the track is cast but not otherwise used, and
        // nothing here navigates or retries.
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
                PhoneRegistrationViewModel phoneRegistrationViewModel = PhoneRegistrationViewModel.this;
                phoneRegistrationViewModel.errorCodeEvent.l(phoneRegistrationViewModel.errorConverter.convert(exc));
                return Unit.INSTANCE;
            }
        }
        // Both callbacks are fixed here for the life of this view model. The instance goes to
        // addInteraction and is kept in registrationInteraction; both names refer to the same
        // object.
        RegisterLiteInteraction registerLiteInteraction = new RegisterLiteInteraction(zentavioLoginHelper, new SuccessHandler(), new ErrorHandler());
        addInteraction(registerLiteInteraction);
        this.registrationInteraction = registerLiteInteraction;
    }
}
