/*
 * Backs the call-based confirmation step of a registration track with two interactions that share
 * the inherited errors holder. A verified code goes to ProcessSuccessSmsFunction bound to this
 * controller. It either starts SMS login through smsAuthInteraction or opens username
 * registration. A successful SMS login reports successPhonishAuth and hands the track and result
 * to the Zentavio router. The callbacks object turns registration use-case events into lookup
 * handling, shown errors, published send results or navigation, with analytics events on the
 * navigation paths.
 */
package com.yandex.passport.internal.ui.domik.call;

import com.yandex.passport.internal.analytics.UsernameSmsEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.SmsAuthInteraction;
import com.yandex.passport.internal.interaction.SmsCodeInteraction;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;

import kotlin.jvm.functions.Function2;

import ii.l_2;
import ii.m_2;

import uh.u_2;

public final class CallZentavioController extends DomikBaseViewModel {
    /**
     * Listener object for StartRegistrationUseCase events; each method only routes to this
     * controller's reporter, router, error display or errorMessages.
     */
    public final StartRegistrationUseCase.Callbacks callbacks;
    /**
     * Receives every SmsSendResult passed to onSmsSendResult, with no navigation and no analytics
     * event.
     */
    public final ValueLiveData<SmsSendResult> errorMessages;
    public final RegRouter regRouter;
    public final StartRegistrationUseCase startRegistrationUseCase;
    public final SmsAuthInteraction smsAuthInteraction;
    public final SmsCodeInteraction<RegTrack> smsCodeInteraction;
    public final ZentavioStatefulReporter statefulReporter;

    public CallZentavioController(ZentavioLoginHelper zentavioLoginHelper, SmsCodeVerificationRequest smsCodeVerificationRequest, final ZentavioRouter zentavioRouter, RegRouter regRouter, ZentavioStatefulReporter zentavioStatefulReporter, StartRegistrationUseCase startRegistrationUseCase) {
        l_2.f("zentavioLoginHelper", zentavioLoginHelper);
        l_2.f("smsCodeVerificationRequest", smsCodeVerificationRequest);
        l_2.f("zentavioRouter", zentavioRouter);
        l_2.f("regRouter", regRouter);
        l_2.f("statefulReporter", zentavioStatefulReporter);
        l_2.f("startRegistrationUseCase", startRegistrationUseCase);
        this.regRouter = regRouter;
        this.statefulReporter = zentavioStatefulReporter;
        this.startRegistrationUseCase = startRegistrationUseCase;
        this.errorMessages = new ValueLiveData<>();
        // The errors holder comes from the base view model, and both interactions get this same
        // instance, so failures from either end up in one place.
        ZentavioErrors errorsHolder = this.errors;
        l_2.e("errors", errorsHolder);
        // Success handler for the SMS login; super(2) declares a two-argument function taking the
        // track and the login result, in that order.
        final class SmsAuthSuccessCallback extends m_2 implements Function2 {
            SmsAuthSuccessCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object first, Object second) {
                RegTrack regTrack = (RegTrack) first;
                ZentavioResult zentavioResult = (ZentavioResult) second;
                l_2.f("regTrack", regTrack);
                l_2.f("zentavioResult", zentavioResult);
                // The success event is reported before the router finishes, so it is recorded even
                // if finishing closes the flow.
                CallZentavioController.this.statefulReporter.reportEvent(UsernameSmsEvent.successPhonishAuth);
                zentavioRouter.finishWithResult(regTrack, zentavioResult);
                return u_2.a;
            }
        }
        SmsAuthSuccessCallback onSmsAuthSuccess = new SmsAuthSuccessCallback();
        SmsAuthInteraction authInteraction = new SmsAuthInteraction(zentavioLoginHelper, errorsHolder, onSmsAuthSuccess);
        addInteraction(authInteraction);
        // ProcessSuccessSmsFunction reads this field when a verified track's filter contains
        // PHONISH, so it must be set before any code can be verified.
        this.smsAuthInteraction = authInteraction;
        this.callbacks = new StartRegistrationUseCase.Callbacks() {
            @Override
            public final void onAccountLookup(boolean lookingUp) {
                CallZentavioController.this.handleAccountLookup(lookingUp);
            }

            @Override
            public final void onUsernameRequired(RegTrack regTrack) {
                CallZentavioController.this.statefulReporter.reportEvent(UsernameSmsEvent.username);
                // The registration screen is opened with true here, while the path after code
                // verification passes false for the same argument.
                CallZentavioController.this.regRouter.openRegistration(regTrack, true);
            }

            @Override
            public final void onError(AuthError authError) {
                CallZentavioController.this.showError(authError);
            }

            @Override
            public final void onSmsSendResult(RegTrack regTrack, SmsSendResult smsSendResult) {
                CallZentavioController.this.errorMessages.setValue(smsSendResult);
            }

            @Override
            public final void onSmsSent(RegTrack regTrack, SmsSendResult smsSendResult) {
                CallZentavioController.this.statefulReporter.reportEvent(UsernameSmsEvent.smsSent);
                // Unlike onSmsSendResult, a sent SMS also reports smsSent and moves on to the
                // confirmation screen.
                CallZentavioController.this.regRouter.openSmsConfirmation(regTrack, smsSendResult, true);
            }
        };
        ZentavioErrors smsErrorsHolder = this.errors;
        l_2.e("errors", smsErrorsHolder);
        // The bound function receives each verified track and chooses between SMS login and
        // registration.
        SmsCodeInteraction<RegTrack> codeInteraction = new SmsCodeInteraction<>(smsCodeVerificationRequest, smsErrorsHolder, new ProcessSuccessSmsFunction(this));
        addInteraction(codeInteraction);
        this.smsCodeInteraction = codeInteraction;
    }
}
