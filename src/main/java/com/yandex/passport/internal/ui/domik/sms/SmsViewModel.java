/*
 * Chooses where a RegTrack handled by this SMS-code view model goes next. The constructor builds
 * four interactions, each sharing the base class's errors. Each has a success callback that
 * reports a stateful analytics event and hands the track and result on to a router. handleTrack
 * sends phonish tracks, or tracks whose filter allows phonish accounts, to phonishAuthInteraction.
 * Otherwise a full first and last name starts an account-suggestions load, and anything else opens
 * the username screen. The suggestions screen receives the registration interaction, the turbo
 * authorize function and the no-auth-methods action, so the choice made there continues through
 * them.
 */
package com.yandex.passport.internal.ui.domik.sms;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsEvent2;
import com.yandex.passport.internal.analytics.UsernameAuthEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.NeoPhonishAuthEvent;
import com.yandex.passport.internal.analytics.NeoPhonishRegEvent;
import com.yandex.passport.internal.entities.PersonName;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.LoginSuggestionsInteraction;
import com.yandex.passport.internal.interaction.BaseInteraction;
import com.yandex.passport.internal.interaction.RegistrationStartInteraction;
import com.yandex.passport.internal.interaction.RegistrationTrackInteraction;
import com.yandex.passport.internal.interaction.SmsInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.response.AccountSuggestionsResult;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.common.SmsCodeViewModelBase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.legacy.async.AbstractTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ii.Intrinsics;

import kotlin.Unit;

public final class SmsViewModel extends SmsCodeViewModelBase {
    public final RegistrationStartInteraction registrationInteraction;
    public final ZentavioStatefulReporter statefulReporter;
    /**
     * Started by handleTrack for phonish tracks; on success it reports the phonish auth event and
     * routes through onPhonishAuthSuccess.
     */
    public final RegistrationTrackInteraction phonishAuthInteraction;
    public final LoginSuggestionsInteraction accountSuggestionsInteraction;
    /**
     * Its authorize method reaches the suggestions screen through AuthorizeFunctionReference.
     */
    public final SmsInteraction turboAuthInteraction;
    public final RegRouter regRouter;

    /**
     * Each interaction is built with the same errors object, registered with addInteraction and
     * then stored in its field. The base class gets the SMS code verification request and the SMS
     * request use case.
     */
    public SmsViewModel(ZentavioLoginHelper zentavioLoginHelper, EventReporter eventReporter, ClientChooser clientChooser, ZentavioRouter zentavioRouter, SmsCodeVerificationRequest smsCodeVerificationRequest, LoginSuggestionsRequest loginSuggestionsRequest, RegRouter regRouter, ZentavioStatefulReporter statefulReporter, RequestSmsUseCase<RegTrack> requestSmsUseCase) {
        super(smsCodeVerificationRequest, requestSmsUseCase);
        Intrinsics.f("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.f("eventReporter", eventReporter);
        Intrinsics.f("clientChooser", clientChooser);
        Intrinsics.f("zentavioRouter", zentavioRouter);
        Intrinsics.f("smsCodeVerificationRequest", smsCodeVerificationRequest);
        Intrinsics.f("loginSuggestionsRequest", loginSuggestionsRequest);
        Intrinsics.f("regRouter", regRouter);
        Intrinsics.f("statefulReporter", statefulReporter);
        Intrinsics.f("requestSmsUseCase", requestSmsUseCase);
        this.regRouter = regRouter;
        this.statefulReporter = statefulReporter;
        ZentavioErrors authErrors = this.errors;
        Intrinsics.e("errors", authErrors);
        // Two diagnostic MESSAGE reports, start and end, bracket the stateful event and the router
        // call, so the end report appears only if routing returns normally.
        Function2 phonishAuthCallback = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                RegTrack regTrack = (RegTrack) obj;
                ZentavioResult zentavioResult = (ZentavioResult) obj2;
                eventReporter.getClass();
                androidx.collection.ArrayMap<String, String> startParams = new androidx.collection.ArrayMap<>();
                startParams.put("message", "onSuccessPhonishAuth:start");
                AnalyticsEvent.DiagnosticEvent event = AnalyticsEvent.DiagnosticEvent.MESSAGE;
                eventReporter.tracker.report(event, startParams);
                SmsViewModel.this.statefulReporter.reportEvent(UsernameAuthEvent.successPhonishAuth);
                zentavioRouter.onPhonishAuthSuccess(regTrack, zentavioResult);
                androidx.collection.ArrayMap<String, String> endParams = new androidx.collection.ArrayMap<>();
                endParams.put("message", "onSuccessPhonishAuth:end");
                eventReporter.tracker.report(event, endParams);
                return Unit.INSTANCE;
            }
        };
        RegistrationTrackInteraction authInteraction = new RegistrationTrackInteraction(zentavioLoginHelper, authErrors, phonishAuthCallback);
        addInteraction(authInteraction);
        this.phonishAuthInteraction = authInteraction;
        ZentavioErrors turboErrors = this.errors;
        Intrinsics.e("errors", turboErrors);
        // On turbo auth success, reports the neo-phonish auth event and routes through
        // onNeoPhonishAuthSuccess.
        Function2 neoPhonishAuthCallback = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                RegTrack regTrack = (RegTrack) obj;
                ZentavioResult zentavioResult = (ZentavioResult) obj2;
                SmsViewModel.this.statefulReporter.reportEvent(NeoPhonishAuthEvent.successNeoPhonishAuth);
                zentavioRouter.onNeoPhonishAuthSuccess(regTrack, zentavioResult);
                return Unit.INSTANCE;
            }
        };
        // Turbo auth is not expected to ask for phone confirmation, so that request is reported as an error
        Function1 phoneConfirmationCallback = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                SmsViewModel viewModel = SmsViewModel.this;
                // The unexpected request becomes an error through errors.exceptionToError and is
                // posted on errorEvent rather than thrown.
                viewModel.errorEvent.l(viewModel.errors.exceptionToError(new IllegalStateException("onPhoneConfirmationRequired in turboAuth")));
                return Unit.INSTANCE;
            }
        };
        // SmsInteraction is the only interaction here given two callbacks: the success one and the
        // phone-confirmation one.
        SmsInteraction smsInteraction = new SmsInteraction(zentavioLoginHelper, turboErrors, neoPhonishAuthCallback, phoneConfirmationCallback);
        addInteraction(smsInteraction);
        this.turboAuthInteraction = smsInteraction;
        ZentavioErrors regErrors = this.errors;
        Intrinsics.e("errors", regErrors);
        Function2 neoPhonishRegCallback = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                RegTrack regTrack = (RegTrack) obj;
                ZentavioResult zentavioResult = (ZentavioResult) obj2;
                SmsViewModel.this.statefulReporter.reportEvent(NeoPhonishRegEvent.successNeoPhonishReg);
                // onNeoPhonishRegSuccess is called statically, with the router passed as its first
                // argument.
                ZentavioRouter.onNeoPhonishRegSuccess(zentavioRouter, regTrack, zentavioResult);
                return Unit.INSTANCE;
            }
        };
        RegistrationStartInteraction regInteraction = new RegistrationStartInteraction(zentavioLoginHelper, regErrors, neoPhonishRegCallback);
        addInteraction(regInteraction);
        this.registrationInteraction = regInteraction;
        ZentavioErrors suggestionErrors = this.errors;
        Intrinsics.e("errors", suggestionErrors);
        // When suggestions arrive, the suggestion event is reported and the suggestions screen
        // opens with three ways on: registration, turbo authorize, and an action that posts a "no
        // auth methods" error.
        Function2 suggestionsCallback = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                RegTrack regTrack = (RegTrack) obj;
                AccountSuggestionsResult accountSuggestions = (AccountSuggestionsResult) obj2;
                SmsViewModel viewModel = SmsViewModel.this;
                viewModel.statefulReporter.reportEvent(AnalyticsEvent2.suggestionRequested);
                // registrationInteraction and turboAuthInteraction are read when the callback
                // runs; both are assigned earlier in the constructor, so they are set by then.
                viewModel.regRouter.showAccountSuggestions(regTrack, accountSuggestions, viewModel.registrationInteraction, new AuthorizeFunctionReference(viewModel.turboAuthInteraction), new NoAuthMethodsAction(viewModel), false);
                return Unit.INSTANCE;
            }
        };
        // Only this interaction also takes the client chooser and the login suggestions request.
        LoginSuggestionsInteraction suggestionsInteraction = new LoginSuggestionsInteraction(clientChooser, loginSuggestionsRequest, suggestionErrors, suggestionsCallback);
        addInteraction(suggestionsInteraction);
        this.accountSuggestionsInteraction = suggestionsInteraction;
    }

    @Override
    public final void handleTrack(BaseTrack track) {
        // The cast requires every track handled here to be a RegTrack; any other BaseTrack type
        // throws ClassCastException.
        RegTrack regTrack = (RegTrack) track;
        Intrinsics.f("track", regTrack);
        LoginProperties properties = regTrack.properties;
        PersonName personName = properties.personName;
        // Phonish auth runs when the track already has phonish data or the filter allows phonish
        // accounts. Only when neither holds are the name-based paths tried. For example, no
        // phonish data, no PHONISH in the filter, and a first name with a null last name lead to
        // the username screen.
        if (regTrack.phonishData == null && !properties.filter.has(AccountType.PHONISH)) {
            // Suggestions need both parts of the name; a null personName, first name or last name
            // falls through to the username screen.
            if ((personName != null ? personName.firstName : null) != null) {
                String lastName = personName.lastName;
                if (lastName != null) {
                    RegTrack trackWithUserInfo = regTrack.withName(personName.firstName, lastName);
                    LoginSuggestionsInteraction interaction = this.accountSuggestionsInteraction;
                    // Progress is switched on before the load is queued, so it already shows while
                    // the task is waiting to run.
                    interaction.showProgressData.l(Boolean.TRUE);
                    // The load runs in a task added to the interaction, not within this call, and
                    // it uses the track carrying the name.
                    interaction.addTask(AbstractTask.fromRunnable(() -> interaction.load(trackWithUserInfo)));
                    return;
                }
            }
            // The username event is reported before the username screen is shown.
            this.statefulReporter.reportEvent(UsernameAuthEvent.username);
            this.regRouter.showUsername(regTrack, false);
        } else {
            this.phonishAuthInteraction.start(regTrack);
        }
    }
}
