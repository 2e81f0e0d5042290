/*
 * Keeps what a registration start needs on the account-not-found screen: the registration use case
 * and the same registration callback class the phone-number step uses, built over this view model.
 */
package com.yandex.passport.internal.ui.domik.accountnotfound;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;

/**
 * "Account not found": the user may start a registration with the login that was not found.
 */
public final class AccountNotFoundViewModel extends DomikBaseViewModel {
    public final ZentavioStatefulReporter statefulReporter;
    public final RegRouter regRouter;
    public final StartRegistrationUseCase smsRequestRunner;
    public final StartRegistrationUseCase.Callbacks action;

    public AccountNotFoundViewModel(ZentavioStatefulReporter statefulReporter, RegRouter regRouter, StartRegistrationUseCase startRegistrationUseCase) {
        this.statefulReporter = statefulReporter;
        this.regRouter = regRouter;
        this.smsRequestRunner = startRegistrationUseCase;
        // The callbacks get this view model, the reporter and the router, so a registration
        // started here is handled by the same callback class as on the phone-number step.
        this.action = new PhoneNumberViewModel.RegistrationCallbacks(this, statefulReporter, regRouter);
    }
}
