/*
 * Holds what the phone step needs to start a registration: the use case, and one callbacks object
 * that turns each outcome into a report and a route. The callbacks are built in the constructor
 * with this view model. They keep it only as a DomikBaseViewModel, so any step of that kind can
 * use them. Lookup progress and errors go back to the step. A required username opens the
 * registration form. Both SMS outcomes open code confirmation.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import com.yandex.passport.internal.analytics.UsernameSmsEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;

/**
 * Phone step of registration: the registration starts with the phone, then the code sent by SMS
 * is asked for, or the name when the phone needs no code.
 */
public final class PhoneNumberViewModel extends DomikBaseViewModel {
    public final ZentavioStatefulReporter statefulReporter;
    public final RegRouter regRouter;
    public final StartRegistrationUseCase smsRequestRunner;
    /**
     * Despite its name, this holds the outcome callbacks bound to this view model.
     */
    public final StartRegistrationUseCase.Callbacks sendLimit;

    public PhoneNumberViewModel(ZentavioStatefulReporter statefulReporter, RegRouter regRouter, StartRegistrationUseCase startRegistrationUseCase) {
        this.statefulReporter = statefulReporter;
        this.regRouter = regRouter;
        this.smsRequestRunner = startRegistrationUseCase;
        this.sendLimit = new RegistrationCallbacks(this, statefulReporter, regRouter);
    }

    /**
     * Routes the outcome of a registration start; shared by the steps that start a registration.
     */
    public static final class RegistrationCallbacks implements StartRegistrationUseCase.Callbacks {
        public final DomikBaseViewModel viewModel;
        public final ZentavioStatefulReporter statefulReporter;
        public final RegRouter regRouter;

        public RegistrationCallbacks(DomikBaseViewModel viewModel, ZentavioStatefulReporter statefulReporter, RegRouter regRouter) {
            this.viewModel = viewModel;
            this.statefulReporter = statefulReporter;
            this.regRouter = regRouter;
        }

        @Override
        public void onAccountLookup(boolean lookingUp) {
            // Lookup progress is handed straight to the view model, with no report.
            viewModel.handleAccountLookup(lookingUp);
        }

        @Override
        public void onUsernameRequired(RegTrack regTrack) {
            statefulReporter.reportEvent(UsernameSmsEvent.username);
            // Every route in these callbacks passes true as its final argument.
            regRouter.openRegistration(regTrack, true);
        }

        @Override
        public void onError(AuthError authError) {
            viewModel.showError(authError);
        }

        @Override
        public void onSmsSendResult(RegTrack regTrack, SmsSendResult smsSendResult) {
            // Opens the same confirmation as onSmsSent but reports nothing, so only outcomes that
            // arrive through onSmsSent are counted as sent.
            regRouter.openSmsConfirmation(regTrack, smsSendResult, true);
        }

        @Override
        public void onSmsSent(RegTrack regTrack, SmsSendResult smsSendResult) {
            statefulReporter.reportEvent(UsernameSmsEvent.smsSent);
            regRouter.openSmsConfirmation(regTrack, smsSendResult, true);
        }
    }
}
