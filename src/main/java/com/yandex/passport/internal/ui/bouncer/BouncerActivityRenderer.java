/*
 * Turns each BouncerState into either a finished activity or a visible slab. render first reports
 * the whole state. For any result other than Idle, it then reports details of that result and
 * finishes the activity with a matching LoginResult intent. Otherwise it picks the presenter for
 * the UiState subtype, binds data to it and presents it through the view's binding. The Challenge
 * state also hands a continuation to the wish source's coroutine scope. All presenters are
 * injected once and reused across renders.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.app.Activity;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.report.ActionParameter;
import com.yandex.passport.internal.report.Bouncer;
import com.yandex.passport.internal.report.ChallengeReportParameter;
import com.yandex.passport.internal.report.ConfigParameter;
import com.yandex.passport.internal.report.GenericReportParam;
import com.yandex.passport.internal.report.LinkModeParameter;
import com.yandex.passport.internal.report.MiscReportParam;
import com.yandex.passport.internal.report.ReportStringParameter;
import com.yandex.passport.internal.report.StateReportParam;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.NetworkStateCollector;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.UiState;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab2;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiHolder;
import com.yandex.passport.internal.ui.common.web.WebData;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;
import com.yandex.passport.sloth.ui.SlothSlab;
import com.yandex.passport.sloth.ui.SlothUiData;

import activities.ActivityResults;
import intents.IntentCreator;
import ii.l_2;
import logging.DebugLogger;
import logging.LogLevel;
import mvi.Renderer;
import slab.BasePresenter;

public final class BouncerActivityRenderer implements Renderer<BouncerState> {

    public final Activity activity;
    /**
     * A holder whose ui value yields the SlothSlab shown for Sloth states.
     */
    public final SlothUiHolder slothSlab;
    public final BouncerView ui;
    /**
     * Receives the challenge work started for UiState.Challenge.
     */
    public final BouncerWishSource wishSource;
    public final RoundaboutSlab2 roundaboutSlab;
    public final LoadingSlab loadingSlab;
    /**
     * The presenter used for Loading states that have showBackground set.
     */
    public final LoadingPresenter loadingWithBackgroundSlab;
    public final ErrorSlab errorSlab;
    public final FallbackSlab fallbackSlab;
    public final WebViewSlab webViewSlab;
    /**
     * Presented for UiState.Idle.
     */
    public final WrongAccountSlab wrongAccountSlab;
    /**
     * A NetworkStateCollector, presented for UiState.Closed.
     */
    public final NetworkStateCollector waitConnectionSlab;
    /**
     * Receives the full-state report on every render and a second, result-specific report for
     * non-idle results.
     */
    public final AccountReporter reporter;

    public BouncerActivityRenderer(Activity activity, SlothUiHolder slothSlab, BouncerView ui, BouncerWishSource wishSource,
                                   RoundaboutSlab2 roundaboutSlab, LoadingSlab loadingSlab,
                                   LoadingPresenter loadingWithBackgroundSlab, ErrorSlab errorSlab,
                                   FallbackSlab fallbackSlab, WebViewSlab webViewSlab,
                                   WrongAccountSlab wrongAccountSlab, NetworkStateCollector waitConnectionSlab,
                                   AccountReporter reporter) {
        l_2.f("activity", activity);
        l_2.f("slothSlabProvider", slothSlab);
        l_2.f("ui", ui);
        l_2.f("wishSource", wishSource);
        l_2.f("roundaboutSlab", roundaboutSlab);
        l_2.f("loadingSlab", loadingSlab);
        l_2.f("loadingWithBackgroundSlab", loadingWithBackgroundSlab);
        l_2.f("errorSlab", errorSlab);
        l_2.f("fallbackSlab", fallbackSlab);
        l_2.f("webViewSlab", webViewSlab);
        l_2.f("wrongAccountSlab", wrongAccountSlab);
        l_2.f("waitConnectionSlab", waitConnectionSlab);
        l_2.f("reporter", reporter);
        this.activity = activity;
        this.slothSlab = slothSlab;
        this.ui = ui;
        this.wishSource = wishSource;
        this.roundaboutSlab = roundaboutSlab;
        this.loadingSlab = loadingSlab;
        this.loadingWithBackgroundSlab = loadingWithBackgroundSlab;
        this.errorSlab = errorSlab;
        this.fallbackSlab = fallbackSlab;
        this.webViewSlab = webViewSlab;
        this.wrongAccountSlab = wrongAccountSlab;
        this.waitConnectionSlab = waitConnectionSlab;
        this.reporter = reporter;
    }

    // Reports the state, then either hands a non-idle result to the activity or shows the slab for the ui state.
    @Override
    public final void render(BouncerState model) {
        BouncerState bouncerState = model;
        l_2.f("state", bouncerState);
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        // The state's string form is built only when debug logging is enabled.
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(debugLogger, LogLevel.DEBUG, null, "render state " + PassportUtils.bouncerStateToString(bouncerState), 8);
        }
        UiState uiState = bouncerState.uiState;
        BouncerResult bouncerResult = bouncerState.result;
        // The full state is reported before anything else, including for results that then finish
        // the activity.
        this.reporter.reportWithParams(Bouncer.BouncerRenderer.BouncerRendererRender.INSTANCE,
                new LinkModeParameter(uiState), new ReportStringParameter(bouncerResult),
                new ConfigParameter(bouncerState.loginProperties),
                new GenericReportParam(bouncerState.bouncerParameters),
                new ChallengeReportParameter(bouncerState.challengeState),
                new ReportStringParameter(bouncerState.phoneNumber));
        // Non-idle results are reported a second time and then finish the activity. The return
        // after the result handling keeps the slab switch from running, so the view is only
        // updated while the result is Idle.
        if (!l_2.a(bouncerResult, BouncerResult.Idle.INSTANCE)) {
            // These results are reported with just the result string.
            if (l_2.a(bouncerResult, BouncerResult.Cancelled.INSTANCE) ||
                    l_2.a(bouncerResult, BouncerResult.Finished.INSTANCE) ||
                    l_2.a(bouncerResult, BouncerResult.Idle.INSTANCE) ||
                    (bouncerResult instanceof BouncerResult.OpenUrl) ||
                    (bouncerResult instanceof BouncerResult.Error)) {
                this.reporter.reportWithParams(Bouncer.BouncerRenderer.BouncerRendererRender.INSTANCE,
                        new ReportStringParameter(bouncerResult));
            } else if (bouncerResult instanceof BouncerResult.Exception) {
                // Exception results also report their throwable.
                this.reporter.reportWithParams(Bouncer.BouncerRenderer.BouncerRendererRender.INSTANCE,
                        new ReportStringParameter(bouncerResult),
                        new MiscReportParam(((BouncerResult.Exception) bouncerResult).throwable));
            } else if (bouncerResult instanceof BouncerResult.Success) {
                BouncerResult.Success success = (BouncerResult.Success) bouncerResult;
                // Success reports the account, login action, client token and additional action
                // response alongside the result.
                this.reporter.reportWithParams(Bouncer.BouncerRenderer.BouncerRendererRender.INSTANCE,
                        new ReportStringParameter(bouncerResult),
                        new MiscReportParam(success.masterAccount),
                        new ActionParameter(success.loginAction, null),
                        new StateReportParam(success.clientToken),
                        new ActionParameter(success.additionalActionResponse));
            }
            // Cancelled and Error both become CancelledResult, so the caller cannot tell them
            // apart from the result intent.
            if (l_2.a(bouncerResult, BouncerResult.Cancelled.INSTANCE) || (bouncerResult instanceof BouncerResult.Error)) {
                ActivityResults.finishWithResult(this.activity, IntentCreator.createResultIntent(LoginResult.CancelledResult.INSTANCE));
            } else if (bouncerResult instanceof BouncerResult.Exception) {
                // The throwable from an Exception result is carried out in a FailedResult.
                ActivityResults.finishWithResult(this.activity, IntentCreator.createResultIntent(new LoginResult.FailedResult(((BouncerResult.Exception) bouncerResult).throwable)));
            } else if (l_2.a(bouncerResult, BouncerResult.Finished.INSTANCE)) {
                // Finished becomes DismissedResult.
                ActivityResults.finishWithResult(this.activity, IntentCreator.createResultIntent(LoginResult.DismissedResult.INSTANCE));
            } else if (bouncerResult instanceof BouncerResult.Success) {
                BouncerResult.Success success2 = (BouncerResult.Success) bouncerResult;
                Activity activity = this.activity;
                String phoneNumber = success2.phoneNumber;
                // The uid comes from the master account. The success result's phone number is used
                // when present; otherwise the state's is used. For example, a success phone of
                // null with the state holding a number yields the state's number.
                ActivityResults.finishWithResult(activity, IntentCreator.createResultIntent(new LoginResult.LoggedInResult(success2.masterAccount.getUid(),
                        (com.yandex.passport.internal.MasterAccount) success2.masterAccount, success2.loginAction,
                        success2.additionalActionResponse, success2.paymentAuthArguments,
                        phoneNumber == null ? bouncerState.phoneNumber : phoneNumber)));
            } else if (bouncerResult instanceof BouncerResult.OpenUrl) {
                Activity activity2 = this.activity;
                BouncerResult.OpenUrl openUrl = (BouncerResult.OpenUrl) bouncerResult;
                // The url and purpose are passed through unchanged.
                ActivityResults.finishWithResult(activity2, IntentCreator.createResultIntent(new LoginResult.OpenUrlResult(openUrl.url, openUrl.purpose)));
            } else {
                l_2.a(bouncerResult, BouncerResult.Idle.INSTANCE);
            }
            return;
        }
        // Each UiState subtype that doesn't throw assigns one presenter and binds data to it
        // before it is presented.
        BasePresenter slab;
        if (uiState instanceof UiState.Error) {
            slab = this.errorSlab;
            slab.bindData(uiState);
        } else if (uiState instanceof UiState.Loading) {
            // showBackground true selects loadingWithBackgroundSlab, and false selects
            // loadingSlab.
            slab = ((UiState.Loading) uiState).showBackground ? this.loadingWithBackgroundSlab : this.loadingSlab;
            slab.bindData(uiState);
        } else if (uiState instanceof UiState.Roundabout) {
            slab = this.roundaboutSlab;
            slab.bindData(uiState);
        } else if (uiState instanceof UiState.Sloth) {
            // The sloth slab is taken from the holder's ui value and bound to a SlothUiData
            // wrapping the state's interactor, not the state itself.
            slab = (SlothSlab) this.slothSlab.ui.getValue();
            slab.bindData(new SlothUiData(((UiState.Sloth) uiState).interactor));
        } else if (uiState instanceof UiState.Fallback) {
            slab = this.fallbackSlab;
            slab.bindData(uiState);
        } else if (uiState instanceof UiState.Challenge) {
            slab = this.webViewSlab;
            UiState.Challenge challenge = (UiState.Challenge) uiState;
            BouncerWishSource bouncerWishSource = this.wishSource;
            Uid uid = challenge.uid;
            WebData<Boolean> webData = challenge.webCase;
            // getClass throws NullPointerException if the wish source is null, before its scope is
            // used.
            bouncerWishSource.getClass();
            l_2.f("uid", uid);
            l_2.f("data", webData);
            // The only branch that also starts work outside the slab: a ChallengeContinuation over
            // the uid and web data goes to the wish source's coroutineScope, and the slab is then
            // bound to the WebData rather than to the UiState.
            kotlinx.coroutines.i_2.b(bouncerWishSource.coroutineScope, null, new ChallengeContinuation(bouncerWishSource, uid, webData, null), 3);
            slab.bindData(webData);
        } else if (uiState instanceof UiState.Idle) {
            // UiState.Idle is shown with the wrong-account slab.
            slab = this.wrongAccountSlab;
            slab.bindData(uiState);
        } else if (!(uiState instanceof UiState.Closed)) {
            // Any UiState subtype not listed above throws here, so a new subtype needs its own
            // branch.
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            slab = this.waitConnectionSlab;
            slab.bindData(uiState);
        }
        // Every path that reaches this point has bound its slab already.
        this.ui.binding.present(slab);
    }
}
