/*
 * Holds the interactions behind the name step and wires their success callbacks. The suggestions
 * interaction loads account suggestions for a track. Its callback reports an event and passes the
 * result to regRouter.handleSuggestions, along with the neo-phonish registration interaction, the
 * SMS authorize method and an error action for when no method is offered. The phonish auth, SMS
 * and registration interactions each report their own success event and finish through
 * ZentavioRouter; the SMS interaction can also request a code through a coroutine launch. All four
 * interactions share this view model's errors and are bound to it in the constructor.
 */
package com.yandex.passport.internal.ui.domik.username;

import com.yandex.passport.internal.ui.zentavio.username.RequestSmsCoroutineKt;
import androidx.lifecycle.ViewModelKt;

import com.yandex.passport.internal.analytics.AnalyticsEvent2;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.NeoPhonishRegEvent;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegistrationStartInteraction;
import com.yandex.passport.internal.interaction.RegistrationTrackInteraction;
import com.yandex.passport.internal.interaction.SmsInteraction;
import com.yandex.passport.internal.interaction.LoginSuggestionsInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.response.AccountSuggestionsResult;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class UsernameInputViewModel extends DomikBaseViewModel {

    /**
     * Used only by the suggestions callback, which hands it the loaded suggestions and the
     * interactions it may start.
     */
    public final RegRouter regRouter;

    /**
     * Started by UsernameFragment.authorize; its success callback is OnMethodSelected.
     */
    public final LoginSuggestionsInteraction suggestionsInteraction;

    public final RequestSmsUseCase<RegTrack> requestSmsUseCase;

    /**
     * Holds the same object as smsInteraction; the suggestions callback reads it under this name.
     */
    public final SmsInteraction authorizeInteraction;

    /**
     * Not started here; it is handed to regRouter together with the suggestions, and its success
     * finishes registration.
     */
    public final RegistrationStartInteraction neoPhonishRegInteraction;

    public final ZentavioStatefulReporter statefulReporter;

    /**
     * Started by the fragment's skip action with the current track.
     */
    public final RegistrationTrackInteraction phonishAuthInteraction;

    /**
     * The same collaborators under the names that the SMS request reads them by.
     */
    public final RequestSmsUseCase<RegTrack> smsRequestRunner;
    public final ZentavioStatefulReporter analyticsReporter;
    public final ZentavioRouter zentavioRouter;
    public final SmsInteraction smsInteraction;

    /**
     * The callbacks read fields through the outer instance when they are invoked, not when they
     * are built, so OnMethodSelected sees the interactions assigned earlier in this constructor.
     */
    public UsernameInputViewModel(
            ZentavioLoginHelper zentavioLoginHelper,
            ClientChooser clientChooser,
            LoginSuggestionsRequest loginSuggestionsRequest,
            ZentavioRouter zentavioRouter,
            RegRouter regRouter,
            ZentavioStatefulReporter statefulReporter,
            RequestSmsUseCase<RegTrack> requestSmsUseCase
    ) {
        this.regRouter = regRouter;
        this.statefulReporter = statefulReporter;
        this.requestSmsUseCase = requestSmsUseCase;
        this.smsRequestRunner = requestSmsUseCase;
        this.analyticsReporter = statefulReporter;
        this.zentavioRouter = zentavioRouter;

        // Called with the track and result once phonish auth succeeds; it reports
        // successPhonishAuth and then asks the router to finish phonish auth.
        final class PhonishAuthCallback extends Lambda implements Function2 {
            PhonishAuthCallback() {
                super(2);
            }

            // On successful result
            @Override
            public final Object invoke(Object o, Object o2) {
                RegTrack regTrack = (RegTrack) o;

                ZentavioResult zentavioResult = (ZentavioResult) o2;

                UsernameInputViewModel.this.statefulReporter.reportEvent(AnalyticsEvent2.successPhonishAuth);
                // zentavioRouter here is the constructor parameter captured by the local class,
                // which is the same object as the field.
                zentavioRouter.finishPhonishAuth(regTrack, zentavioResult);

                return Unit.INSTANCE;
            }
        }

        // Auth by phonish track;

        PhonishAuthCallback phonishAuthCallback = new PhonishAuthCallback();
        // Every interaction gets the same errors object, so a failure in any of them appears
        // through this view model's shared error state.
        RegistrationTrackInteraction phonishAuthInteraction = new RegistrationTrackInteraction(zentavioLoginHelper, this.errors, phonishAuthCallback);

        bindInteraction(phonishAuthInteraction);
        this.phonishAuthInteraction = phonishAuthInteraction;


        // Success callback for the SMS interaction: it reports successNeoPhonishAuth and finishes
        // neo-phonish auth through the router with the given track and result.
        final class NeoPhonishAuthCallback extends Lambda implements Function2 {
            NeoPhonishAuthCallback() {
                super(2);
            }

            // On successful result
            @Override
            public final Object invoke(Object o, Object o2) {
                RegTrack registrationTrack = (RegTrack) o;

                ZentavioResult zentavioResult = (ZentavioResult) o2;
                UsernameInputViewModel.this.statefulReporter.reportEvent(AnalyticsEvent2.successNeoPhonishAuth);

                zentavioRouter.finishNeoPhonishAuth(registrationTrack, zentavioResult);
                return Unit.INSTANCE;
            }
        }
        NeoPhonishAuthCallback neoPhonishAuthCallback = new NeoPhonishAuthCallback();

        // Called by the SMS interaction with a track when a code is to be requested.
        final class RequestSmsCallback extends Lambda implements Function1 {
            RequestSmsCallback() {
                super(1);
            }

            // Request the SMS code in the background
            @Override
            public final Object invoke(Object obj) {
                RegTrack registrationTrack = (RegTrack) obj;

                // The whole view model is passed on, so the launched request can reach the
                // collaborators listed under the SMS request names.
                UsernameInputViewModel viewModel = UsernameInputViewModel.this;
                // Mask 2 keeps the default coroutine start mode.
                RequestSmsCoroutineKt.launchRequestSms(viewModel, registrationTrack);

                return Unit.INSTANCE;
            }
        }
        RequestSmsCallback requestSmsCallback = new RequestSmsCallback();

        // The SMS interaction receives both the neo-phonish auth success callback and the SMS
        // request callback.
        SmsInteraction authorizeInteraction = new SmsInteraction(zentavioLoginHelper, this.errors, neoPhonishAuthCallback, requestSmsCallback);

        bindInteraction(authorizeInteraction);
        this.authorizeInteraction = authorizeInteraction;
        // Both field names point to one instance, so starting either one starts the same
        // interaction.
        this.smsInteraction = authorizeInteraction;


        // Success callback for neo-phonish registration: it reports successNeoPhonishReg and then
        // finishes registration.
        final class NeoPhonishRegCallback extends Lambda implements Function2 {
            NeoPhonishRegCallback() {
                super(2);
            }

            // On successful result
            @Override
            public final Object invoke(Object o, Object o2) {
                RegTrack regTrack = (RegTrack) o;
                ZentavioResult zentavioResult = (ZentavioResult) o2;

                UsernameInputViewModel.this.statefulReporter.reportEvent(NeoPhonishRegEvent.successNeoPhonishReg);
                // finishRegistration is called in static form, with the router passed as its first
                // argument.
                ZentavioRouter.finishRegistration(zentavioRouter, regTrack, zentavioResult);
                return Unit.INSTANCE;
            }
        }

        NeoPhonishRegCallback neoPhonishRegCallback = new NeoPhonishRegCallback();

        RegistrationStartInteraction neoPhonishRegInteraction = new RegistrationStartInteraction(zentavioLoginHelper, this.errors, neoPhonishRegCallback);
        bindInteraction(neoPhonishRegInteraction);
        this.neoPhonishRegInteraction = neoPhonishRegInteraction;


        // Success callback of the suggestions load, called with the track and the
        // AccountSuggestionsResult.
        final class OnMethodSelected extends Lambda implements Function2 {
            OnMethodSelected() {
                super(2);
            }

            @Override
            public final Object invoke(Object o, Object o2) {
                RegTrack registrationTrack = (RegTrack) o;
                AccountSuggestionsResult accountSuggestionsResult = (AccountSuggestionsResult) o2;

                UsernameInputViewModel.this.statefulReporter.reportEvent(AnalyticsEvent2.suggestionRequested);

                UsernameInputViewModel viewModel = UsernameInputViewModel.this;
                RegRouter regRouter = viewModel.regRouter;

                RegistrationStartInteraction registrationStartInteraction = viewModel.neoPhonishRegInteraction;
                SmsInteraction smsInteraction = viewModel.authorizeInteraction;
                // A new authorize wrapper and a new error action are built on every call; both
                // point at this view model's current interactions.
                regRouter.handleSuggestions(registrationTrack,
                        accountSuggestionsResult,
                        registrationStartInteraction,
                        new AuthorizeFunctionReference(smsInteraction),
                        new NoAuthMethodsAction(viewModel),
                        true
                );
                return Unit.INSTANCE;
            }
        }

        OnMethodSelected onMethodSelected = new OnMethodSelected();
        // Created last, after the interactions its callback hands to the router, and then bound
        // like the others.
        LoginSuggestionsInteraction suggestionsInteraction = new LoginSuggestionsInteraction(clientChooser, loginSuggestionsRequest, this.errors, onMethodSelected);

        bindInteraction(suggestionsInteraction);
        this.suggestionsInteraction = suggestionsInteraction;
    }
}
