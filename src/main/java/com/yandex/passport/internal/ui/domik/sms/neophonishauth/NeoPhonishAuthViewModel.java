/*
 * Runs the SMS-code step for a neo-phonish account. The base class gets the code verification
 * request and the SMS use case. handleTrack then authorizes the track's login through an SMS
 * interaction registered with addInteraction. A successful authorization is reported and handed to
 * the router's neo-phonish success path. A phone confirmation request is treated as unexpected and
 * becomes an error posted on the step.
 */
package com.yandex.passport.internal.ui.domik.sms.neophonishauth;

import com.yandex.passport.internal.analytics.NeoPhonishAuthEvent;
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
 * Login to a neo-phonish account by the code sent by SMS: once the code is confirmed the wizard
 * ends with the account of the phone.
 */
public final class NeoPhonishAuthViewModel extends SmsCodeViewModelBase {
    public final ZentavioStatefulReporter statefulReporter;
    public final ZentavioRouter zentavioRouter;
    public final SmsInteraction smsInteraction;

    public NeoPhonishAuthViewModel(ZentavioStatefulReporter statefulReporter, ZentavioLoginHelper zentavioLoginHelper,
                              SmsCodeVerificationRequest smsCodeVerificationRequest, ZentavioRouter zentavioRouter,
                              RequestSmsUseCase requestSmsUseCase) {
        super(smsCodeVerificationRequest, requestSmsUseCase);
        this.statefulReporter = statefulReporter;
        this.zentavioRouter = zentavioRouter;
        this.smsInteraction = addInteraction(new SmsInteraction(zentavioLoginHelper, errors, (track, result) -> {
            statefulReporter.reportEvent(NeoPhonishAuthEvent.successNeoPhonishAuth);
            // The casts assume the interaction always reports a RegTrack and a ZentavioResult.
            zentavioRouter.onNeoPhonishAuthSuccess((RegTrack) track, (ZentavioResult) result);
            return Unit.INSTANCE;
        }, track -> {
            // The exception is never thrown. It is only converted through errors and posted, so
            // the step shows an error instead of crashing.
            postError(errors.exceptionToError(new IllegalStateException("onPhoneConfirmationRequired in neoPhonishAuth")));
            return Unit.INSTANCE;
        }));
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
