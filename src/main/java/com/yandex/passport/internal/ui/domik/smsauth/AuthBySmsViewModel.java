/*
 * Runs the SMS-code step of login by SMS. The base class gets the code verification request and
 * the SMS use case. handleTrack authorizes the track's login through an SMS interaction registered
 * with addInteraction. A successful authorization is reported and ends the wizard through
 * finishWithResult. A phone confirmation request is treated as unexpected and posted as an error.
 * isAuthBySms answers true for this step.
 */
package com.yandex.passport.internal.ui.domik.smsauth;

import com.yandex.passport.internal.analytics.SmsAuthEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.SmsInteraction;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.common.SmsCodeViewModelBase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

import kotlin.Unit;

/**
 * Login by the code sent by SMS: once the code is confirmed the account of the phone is logged in
 * and the wizard ends with it.
 */
public final class AuthBySmsViewModel extends SmsCodeViewModelBase {
    public final ZentavioStatefulReporter statefulReporter;
    public final ZentavioRouter zentavioRouter;
    public final SmsInteraction smsInteraction;

    public AuthBySmsViewModel(ZentavioStatefulReporter statefulReporter, ZentavioLoginHelper zentavioLoginHelper,
                              SmsCodeVerificationRequest smsCodeVerificationRequest, ZentavioRouter zentavioRouter,
                              RequestSmsUseCase requestSmsUseCase) {
        super(smsCodeVerificationRequest, requestSmsUseCase);
        this.statefulReporter = statefulReporter;
        this.zentavioRouter = zentavioRouter;
        this.smsInteraction = addInteraction(new SmsInteraction(zentavioLoginHelper, errors, (track, result) -> {
            statefulReporter.reportEvent(SmsAuthEvent.authSuccessBySms);
            // The casts assume the interaction always reports a RegTrack and a ZentavioResult.
            zentavioRouter.finishWithResult((RegTrack) track, (ZentavioResult) result);
            return Unit.INSTANCE;
        }, track -> {
            // The exception is never thrown. It is only converted through errors and posted, so
            // the step shows an error instead of crashing.
            postError(errors.exceptionToError(new IllegalStateException("onPhoneConfirmationRequired in authBySms")));
            return Unit.INSTANCE;
        }));
    }

    @Override
    public boolean isAuthBySms() {
        // Apart from its success route, this override is what sets this step apart from the
        // neo-phonish SMS step.
        return true;
    }

    @Override
    public void handleTrack(BaseTrack track) {
        // handleTrack requires a RegTrack. Any other BaseTrack fails the cast.
        RegTrack regTrack = (RegTrack) track;
        // The login already stored on the track is what gets authorized, so earlier steps must
        // have set it.
        smsInteraction.authorize(regTrack, regTrack.login);
    }
}
