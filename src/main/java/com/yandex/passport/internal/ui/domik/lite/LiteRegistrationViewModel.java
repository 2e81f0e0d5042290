/*
 * View model behind the lite registration path that wires three interactions into the
 * DomikBaseViewModel base and routes their outcomes. AccountPullingInteraction is built over
 * MagicLinkStatusRequest, the clock and a shared RegistrationState. Its callbacks report success
 * and finish authorization, post an error, or report regRequired and start liteRegRouter with
 * registrationInteractor. RegisterLiteInteraction reports regSuccess and finishes registration, or
 * posts a converted error. OpenWithInteractor pushes its item lists into openWithItems.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.StatefulEvent;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.AccountPullingInteraction;
import com.yandex.passport.internal.interaction.OpenWithInteractor;
import com.yandex.passport.internal.interaction.RegisterLiteInteraction;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.ZentavioState;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.RegistrationState;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;
import com.yandex.passport.internal.ui.domik.openwith.OpenWithItem;
import com.yandex.passport.internal.ui.util.MutableLiveValue;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiteRegistrationViewModel extends DomikBaseViewModel {
    /**
     * Starts as an empty list, so observers get an empty list rather than nothing before
     * OpenWithInteractor posts its first result.
     */
    public final MutableLiveValue<List<OpenWithItem>> openWithItems;
    public final OpenWithInteractor openWithInteractor;
    public final LiteRegFlow liteRegRouter;
    public final ZentavioRouter zentavioRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final AccountPullingInteraction magicLinkStatusInteractor;
    public final RegisterLiteInteraction registrationInteractor;
    /**
     * One object shared by reference: the pulling interaction gets it at construction and getState
     * returns the same instance, so both see the same state.
     */
    public final RegistrationState state;

    public LiteRegistrationViewModel(ZentavioLoginHelper zentavioLoginHelper, TimeUtils clock, MagicLinkStatusRequest magicLinkStatusRequest, LiteRegFlow liteRegFlow, ZentavioRouter zentavioRouter, Context applicationContext, ZentavioStatefulReporter statefulReporter) {
        Intrinsics.f("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.f("clock", clock);
        Intrinsics.f("magicLinkStatusRequest", magicLinkStatusRequest);
        Intrinsics.f("liteRegRouter", liteRegFlow);
        Intrinsics.f("zentavioRouter", zentavioRouter);
        Intrinsics.f("applicationContext", applicationContext);
        Intrinsics.f("statefulReporter", statefulReporter);
        this.liteRegRouter = liteRegFlow;
        this.zentavioRouter = zentavioRouter;
        this.statefulReporter = statefulReporter;
        this.state = new RegistrationState();
        // All three callbacks hold this view model as receiver. The registration callback reads
        // registrationInteractor, which is assigned only further down, so that callback depends on
        // firing after the constructor has finished.
        AccountPullingInteraction accountPullingInteraction = new AccountPullingInteraction(magicLinkStatusRequest, zentavioLoginHelper, clock, this.state, new OnLiteSuccessReference(this), new OnLiteErrorReference(this), new OnRegistrationReference(this));
        // Each interaction is registered with the base class before its field is set, and all
        // three follow this order.
        addInteraction(accountPullingInteraction);
        this.magicLinkStatusInteractor = accountPullingInteraction;
        final class RegistrationSuccessCallback extends Lambda implements Function2 {
            public RegistrationSuccessCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object o1, Object o2) {
                ZentavioTrack track = (ZentavioTrack) o1;
                ZentavioResult zentavioResult = (ZentavioResult) o2;
                Intrinsics.f("track", track);
                Intrinsics.f("zentavioResult", zentavioResult);
                LiteRegistrationViewModel viewModel = LiteRegistrationViewModel.this;
                // regSuccess sets this path apart from the authSuccess that OnLiteSuccessReference
                // reports when the pulling interaction succeeds; the event is recorded before
                // finishRegistration runs.
                viewModel.statefulReporter.reportEvent(StatefulEvent.regSuccess);
                viewModel.liteRegRouter.finishRegistration(track, zentavioResult);
                return Unit.INSTANCE;
            }
        }
        final class RegistrationErrorCallback extends Lambda implements Function2 {
            public RegistrationErrorCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object o1, Object o2) {
                ZentavioTrack track = (ZentavioTrack) o1;
                Exception e = (Exception) o2;
                Intrinsics.f("track", track);
                Intrinsics.f("e", e);
                LiteRegistrationViewModel viewModel = LiteRegistrationViewModel.this;
                // Unlike the pulling interaction's error path, which already gets an AuthError,
                // this one receives a raw Exception and uses the base errorConverter to make the
                // posted value.
                viewModel.errorEvent.postValue(viewModel.errorConverter.convert(e));
                return Unit.INSTANCE;
            }
        }
        RegisterLiteInteraction registerLiteInteraction = new RegisterLiteInteraction(zentavioLoginHelper, new RegistrationSuccessCallback(), new RegistrationErrorCallback());
        addInteraction(registerLiteInteraction);
        this.registrationInteractor = registerLiteInteraction;
        int initialVersion = MutableLiveValue.INITIAL_VERSION;
        MutableLiveValue mutableLiveValue = new MutableLiveValue();
        mutableLiveValue.setValue(EmptyList.INSTANCE);
        this.openWithItems = mutableLiveValue;
        final class OpenWithItemsCallback extends Lambda implements Function1 {
            public OpenWithItemsCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                List items = (List) o1;
                Intrinsics.f("items", items);
                LiteRegistrationViewModel.this.openWithItems.postValue(items);
                return Unit.INSTANCE;
            }
        }
        OpenWithInteractor openWithInteractor = new OpenWithInteractor(applicationContext, new OpenWithItemsCallback());
        addInteraction(openWithInteractor);
        this.openWithInteractor = openWithInteractor;
    }

    @Override
    public final ZentavioState getState() {
        // Returns the RegistrationState built in the constructor, typed as ZentavioState for the
        // base class.
        return this.state;
    }
}
