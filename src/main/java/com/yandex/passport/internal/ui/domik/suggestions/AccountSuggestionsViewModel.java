/*
 * Drives the account suggestions screen through two interactions: loginInteraction signs into a
 * chosen suggested account, and registerInteraction starts a new registration. Each interaction is
 * given a success handler that reports an analytics event and then passes the track and result to
 * the router. The login interaction also gets a handler that launches an SMS request for a track.
 * The constructor observes the shared IdentifierViewModel's progress and error events with
 * observeForever and registers a result listener that removes both observers.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.internal.analytics.ZentavioAnalyticsEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.NeoPhonishRegEvent;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegistrationStartInteraction;
import com.yandex.passport.internal.interaction.SmsInteraction;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

import kotlin.jvm.functions.Function2;

import ii.l_2;
import ii.m_2;


import uh.u_2;

/**
 * Account suggestions screen.
 * Logs in to a suggested account
 * or starts neo-phonish registration.
 */
public final class AccountSuggestionsViewModel extends DomikBaseViewModel {

  public final ZentavioRouter zentavioRouter;
  public final ZentavioStatefulReporter statefulReporter;
  public final RegRouter regRouter;
  /**
   * This view model is shared with the identifier step: its progress and error events are observed
   * here, and SuggestionsRegisterAction starts authorization on it.
   */
  public final IdentifierViewModel identifierViewModel;
  public final RequestSmsUseCase<RegTrack> requestSmsUseCase;

  public final SmsInteraction loginInteraction;
  public final RegistrationStartInteraction registerInteraction;

  private final SuggestionsObserver progressObserver;
  private final SuggestionsObserver errorObserver;

  public AccountSuggestionsViewModel(ZentavioRouter zentavioRouter, ZentavioStatefulReporter statefulReporter, ZentavioLoginHelper zentavioLoginHelper, RegRouter regRouter, IdentifierViewModel identifierViewModel, RequestSmsUseCase<RegTrack> requestSmsUseCase) {
    super();
    l_2.f("zentavioRouter", zentavioRouter);
    l_2.f("statefulReporter", statefulReporter);
    l_2.f("zentavioLoginHelper", zentavioLoginHelper);
    l_2.f("regRouter", regRouter);
    l_2.f("identifierViewModel", identifierViewModel);
    l_2.f("requestSmsUseCase", requestSmsUseCase);
    this.zentavioRouter = zentavioRouter;
    this.statefulReporter = statefulReporter;
    this.regRouter = regRouter;
    this.identifierViewModel = identifierViewModel;
    this.requestSmsUseCase = requestSmsUseCase;
    // Observers are kept in fields so that the same instances can be passed to removeObserver
    // later; LiveData matches observers by instance, so new objects would not detach these.
    progressObserver = new SuggestionsObserver(4, this);
    errorObserver = new SuggestionsObserver(2, this);
    // observeForever takes no lifecycle owner, so these observers stay attached until they are
    // removed explicitly in the listener below.
    identifierViewModel.progressEvent.observeForever(progressObserver);
    identifierViewModel.errorEvent.observeForever(
        errorObserver);
    // Removing both observers keeps the identifier view model from keeping references to this one.
    addResultListener(() -> {
      identifierViewModel.progressEvent.removeObserver(progressObserver);
      identifierViewModel.errorEvent.removeObserver(errorObserver);
    });
    ZentavioErrors errors = this.errors;
    l_2.e("errors", errors);
    class AuthResultHandler extends m_2 implements Function2 {
      public AuthResultHandler() {
        super(2);
      }

      @Override
      public final Object invoke(Object p1, Object p2) {
        RegTrack regTrack = (RegTrack) p1;
        ZentavioResult zentavioResult = (ZentavioResult) p2;
        l_2.f("regTrack", regTrack);
        l_2.f("zentavioResult", zentavioResult);
        // Success is reported before the router finishes neo-phonish authorization with the track
        // and result.
        AccountSuggestionsViewModel.this.statefulReporter.reportEvent(ZentavioAnalyticsEvent.successNeoPhonishAuth);
        AccountSuggestionsViewModel.this.zentavioRouter.finishNeoPhonishAuth(regTrack, zentavioResult);
        return u_2.a;
      }
    }
    AuthResultHandler authResultHandler = new AuthResultHandler();
    class RegTrackHandler extends m_2 implements kotlin.jvm.functions.Function1 {
      public RegTrackHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object p1) {
        RegTrack regTrack = (RegTrack) p1;
        l_2.f("regTrack", regTrack);
        // The one-argument handler starts the SMS request for the given track through
        // launchRequestSms, passing this view model.
        RequestSmsCoroutineKt.launchRequestSms(AccountSuggestionsViewModel.this, regTrack);
        return u_2.a;
      }
    }
    RegTrackHandler regTrackHandler = new RegTrackHandler();
    // The constructor arguments are positional: the two-argument success handler comes before the
    // one-argument SMS handler.
    SmsInteraction smsInteraction = new SmsInteraction(
        zentavioLoginHelper,
        errors,
        authResultHandler,
        regTrackHandler);
    bindInteraction(smsInteraction);
    loginInteraction = smsInteraction;
    ZentavioErrors errors2 = this.errors;
    l_2.e("errors", errors2);
    class RegResultHandler extends m_2 implements Function2 {
      public RegResultHandler() {
        super(2);
      }

      @Override
      public final Object invoke(Object p1, Object p2) {
        RegTrack regTrack = (RegTrack) p1;
        ZentavioResult zentavioResult = (ZentavioResult) p2;
        l_2.f("regTrack", regTrack);
        l_2.f("zentavioResult", zentavioResult);
        AccountSuggestionsViewModel.this.statefulReporter.reportEvent(
            NeoPhonishRegEvent.successNeoPhonishReg);
        // finishNeoPhonishRegistration is static, so the router is passed to it explicitly.
        ZentavioRouter.finishNeoPhonishRegistration(AccountSuggestionsViewModel.this.zentavioRouter, regTrack, zentavioResult);
        return u_2.a;
      }
    }
    RegResultHandler registerResultHandler = new RegResultHandler();
    RegistrationStartInteraction registrationStartInteraction = new RegistrationStartInteraction(
        zentavioLoginHelper,
        errors2,
        registerResultHandler);
    bindInteraction(registrationStartInteraction);
    registerInteraction = registrationStartInteraction;
  }
}
