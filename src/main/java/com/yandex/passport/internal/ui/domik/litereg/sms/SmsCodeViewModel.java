/*
 * Runs the SMS code step of lite registration. The verification request and SMS use case go
 * straight to SmsCodeViewModelBase, and this class supplies handleTrack, the step taken with a
 * track when the base invokes it. It also owns a RegisterLiteInteraction whose callbacks either
 * report SmsRegistrationEvent.regSuccess and finish through LiteRegFlow, or convert an exception
 * into a code for errorCodeEvent. handleTrack does not register directly; it goes back through
 * LiteRegFlow.proceedOrRequestFields. So after the phone is confirmed, the user may still be sent
 * to the username or password screen.
 */
package com.yandex.passport.internal.ui.domik.litereg.sms;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.SmsRegistrationEvent;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegisterLiteInteraction;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.common.SmsCodeViewModelBase;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SmsCodeViewModel extends SmsCodeViewModelBase {
    public final LiteRegFlow liteRegRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final RegisterLiteInteraction registerInteraction;

    public SmsCodeViewModel(SmsCodeVerificationRequest smsCodeVerificationRequest, ZentavioLoginHelper zentavioLoginHelper, LiteRegFlow liteRegFlow, ZentavioStatefulReporter zentavioStatefulReporter, RequestSmsUseCase<ZentavioTrack> requestSmsUseCase) {
        // Java requires this call first, so the base is set up before this class assigns its
        // fields and builds its callbacks.
        super(smsCodeVerificationRequest, requestSmsUseCase);
        Intrinsics.f("smsCodeVerificationRequest", smsCodeVerificationRequest);
        Intrinsics.f("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.f("liteRegRouter", liteRegFlow);
        Intrinsics.f("statefulReporter", zentavioStatefulReporter);
        Intrinsics.f("requestSmsUseCase", requestSmsUseCase);
        this.liteRegRouter = liteRegFlow;
        this.statefulReporter = zentavioStatefulReporter;
        // Reports SmsRegistrationEvent.regSuccess rather than the LiteRegEvent.regSuccess used by
        // the phone and password steps. A success reached through this step is therefore counted
        // among the SMS registration events.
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
                SmsCodeViewModel.this.statefulReporter.reportEvent(SmsRegistrationEvent.regSuccess);
                SmsCodeViewModel.this.liteRegRouter.finishRegistration(zentavioTrack, zentavioResult);
                return Unit.INSTANCE;
            }
        }
        // Converts the exception into an error code exactly as the other lite registration steps
        // do; the track is cast but unused.
        final class ErrorHandler extends Lambda implements Function2 {
            public ErrorHandler() {
                super(2);
            }

            @Override // hi.Function2
            public final Object invoke(Object first, Object second) {
                ZentavioTrack zentavioTrack = (ZentavioTrack) first;
                Exception exc = (Exception) second;
                Intrinsics.f("<anonymous parameter 0>", zentavioTrack);
                Intrinsics.f("e", exc);
                SmsCodeViewModel smsCodeViewModel = SmsCodeViewModel.this;
                smsCodeViewModel.errorCodeEvent.l(smsCodeViewModel.errorConverter.convert(exc));
                return Unit.INSTANCE;
            }
        }
        RegisterLiteInteraction registerLiteInteraction = new RegisterLiteInteraction(zentavioLoginHelper, new SuccessHandler(), new ErrorHandler());
        addInteraction(registerLiteInteraction);
        this.registerInteraction = registerLiteInteraction;
    }

    @Override // com.yandex.passport.internal.ui.domik.common.SmsCodeViewModelBase
    public final void handleTrack(BaseTrack baseTrack) {
        ZentavioTrack zentavioTrack = (ZentavioTrack) baseTrack;
        Intrinsics.f("track", zentavioTrack);
        this.statefulReporter.reportEvent(SmsRegistrationEvent.phoneConfirmed);
        LiteRegFlow liteRegFlow = this.liteRegRouter;
        liteRegFlow.getClass();
        RegisterLiteInteraction registerLiteInteraction = this.registerInteraction;
        Intrinsics.f("registerLiteInteraction", registerLiteInteraction);
        // Passing this view model's own interaction ties any registration started here to the
        // callbacks built in the constructor.
        liteRegFlow.proceedOrRequestFields(registerLiteInteraction, zentavioTrack);
    }
}
