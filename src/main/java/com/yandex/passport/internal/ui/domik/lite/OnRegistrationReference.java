/*
 * Bound reference to LiteRegistrationViewModel.onRegistration, the pulling interaction's callback
 * for when registration is needed. It reports regRequired and starts the lite registration route,
 * handing over the receiver's registrationInteractor together with the track.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.analytics.StatefulEvent;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class OnRegistrationReference extends FunctionReferenceImpl implements Function1 {
    public OnRegistrationReference(Object obj) {
        super(1, obj, LiteRegistrationViewModel.class, "onRegistration", "onRegistration(Lcom/yandex/passport/internal/ui/domik/ZentavioTrack;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ZentavioTrack p0 = (ZentavioTrack) obj;
        Intrinsics.f("p0", p0);
        LiteRegistrationViewModel viewModel = (LiteRegistrationViewModel) this.receiver;
        StatefulEvent regRequired = StatefulEvent.regRequired;
        viewModel.statefulReporter.reportEvent(regRequired);
        // registrationInteractor is read when the call runs, so it holds the
        // RegisterLiteInteraction that the view model's constructor sets after building the
        // pulling interaction.
        viewModel.liteRegRouter.startRegistration(viewModel.registrationInteractor, p0);
        return Unit.INSTANCE;
    }
}
