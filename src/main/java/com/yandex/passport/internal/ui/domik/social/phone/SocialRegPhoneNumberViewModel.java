/*
 * Holds only what the phone step's SMS request needs: the social registration router, the reporter
 * and the SMS use case typed to SocialRegistrationTrack. It runs no interaction of its own;
 * launchRequestSms, called by the fragment, works through these public fields.
 */
package com.yandex.passport.internal.ui.domik.social.phone;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

/**
 * Phone step of the social registration: RequestSmsCoroutine sends the code through the use case
 * and moves on through the social registration router.
 */
public final class SocialRegPhoneNumberViewModel extends DomikBaseViewModel {
    public final SocialRegRouter socialRegRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final RequestSmsUseCase<SocialRegistrationTrack> smsRequestRunner;

    public SocialRegPhoneNumberViewModel(SocialRegRouter socialRegRouter, ZentavioStatefulReporter statefulReporter,
                                         RequestSmsUseCase<SocialRegistrationTrack> requestSmsUseCase) {
        this.socialRegRouter = socialRegRouter;
        this.statefulReporter = statefulReporter;
        // The use case is stored under the name smsRequestRunner, and callers read it by that
        // field name.
        this.smsRequestRunner = requestSmsUseCase;
    }
}
