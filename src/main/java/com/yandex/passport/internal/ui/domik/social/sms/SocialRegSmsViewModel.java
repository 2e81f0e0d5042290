/*
 * Backs the SMS step of social registration by handing code verification and SMS requests to the
 * base class. Once a confirmed track reaches handleTrack, the view model logs the confirmation and
 * passes the track to the social registration router. The router and reporter are the only state
 * kept here.
 */
package com.yandex.passport.internal.ui.domik.social.sms;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.PhoneConfirmSkipEvent;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.common.SmsCodeViewModelBase;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

import ii.l_2;

/**
 * For social registration.
 * Confirms the phone with an SMS code
 * and then continues the registration.
 */
public final class SocialRegSmsViewModel extends SmsCodeViewModelBase {

  public final ZentavioStatefulReporter statefulReporter;
  public final SocialRegRouter socialRegRouter;

  public SocialRegSmsViewModel(SmsCodeVerificationRequest smsCodeVerificationRequest, SocialRegRouter socialRegRouter, ZentavioStatefulReporter statefulReporter, RequestSmsUseCase<SocialRegistrationTrack> requestSmsUseCase) {
    // The verification request and the SMS use case go to the base class only; this class keeps
    // neither.
    super(smsCodeVerificationRequest, requestSmsUseCase);
    l_2.f("smsCodeVerificationRequest", smsCodeVerificationRequest);
    l_2.f("socialRegRouter", socialRegRouter);
    l_2.f("statefulReporter", statefulReporter);
    l_2.f("requestSmsUseCase", requestSmsUseCase);
    this.socialRegRouter = socialRegRouter;
    this.statefulReporter = statefulReporter;
  }

  @Override
  public final void handleTrack(BaseTrack baseTrack) {
    // The cast relies on the base class passing the same track type that the use case is
    // parameterised with.
    SocialRegistrationTrack track = (SocialRegistrationTrack) baseTrack;
    l_2.f("track", track);
    // The confirmation event is reported before routing, and continueRegistration always receives
    // true on this path.
    statefulReporter.reportEvent(PhoneConfirmSkipEvent.phoneConfirmed);
    socialRegRouter.continueRegistration(track, true);
  }
}
