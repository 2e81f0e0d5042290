/*
 * Runs the password step of lite registration through one RegisterLiteInteraction whose outcome
 * goes to one of two callbacks. On success, RegistrationSuccessHandler reports the event and hands
 * the track and result to LiteRegFlow.finishRegistration. On failure, the local ErrorHandler
 * converts the exception into an error code for errorCodeEvent. The LiteRegFlow is not kept as a
 * field; only the success handler holds it.
 */
package com.yandex.passport.internal.ui.domik.litereg.choosepassword;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegisterLiteInteraction;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ChoosePasswordViewModel extends DomikBaseViewModel {
    public final RegisterLiteInteraction registrationInteraction;

    public ChoosePasswordViewModel(ZentavioLoginHelper zentavioLoginHelper, LiteRegFlow liteRegFlow, ZentavioStatefulReporter zentavioStatefulReporter) {
        super();
        Intrinsics.f("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.f("liteRegRouter", liteRegFlow);
        Intrinsics.f("statefulReporter", zentavioStatefulReporter);
        // An inner class, so it can reach this view model's errorConverter and errorCodeEvent. The
        // track argument is cast but plays no part in the error code.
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
                ChoosePasswordViewModel choosePasswordViewModel = ChoosePasswordViewModel.this;
                choosePasswordViewModel.errorCodeEvent.l(choosePasswordViewModel.errorConverter.convert(exc));
                return Unit.INSTANCE;
            }
        }
        RegisterLiteInteraction registerLiteInteraction = new RegisterLiteInteraction(zentavioLoginHelper, new RegistrationSuccessHandler(zentavioStatefulReporter, liteRegFlow), new ErrorHandler());
        // Handed to the base class through addInteraction and also kept in
        // registrationInteraction; both refer to the same instance, whose callbacks stay fixed for
        // this view model's life.
        addInteraction(registerLiteInteraction);
        this.registrationInteraction = registerLiteInteraction;
    }
}
