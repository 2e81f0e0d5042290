/*
 * Turns a state and an action into the next state, reporting each action's class name first.
 * Actions are matched by instanceof in a fixed order. Each branch passes to BouncerState.copy only
 * the values it sets, with null or 0 for the rest. Idle alone builds a new state, and any action
 * not listed returns the state it was given.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.report.Bouncer;
import com.yandex.passport.internal.report.ReportStringParameter;
import com.yandex.passport.internal.report.reporters.AccountReporter;

/**
 * The bouncer's state machine: folds each action into the next state. Actions that only start
 * work (loading, sorting, picking an account, asking for a token) show the loading screen; those
 * that carry a screen or a result put it into the state.
 */
public final class BouncerReducer {
    public final AccountReporter reporter;

    public BouncerReducer(AccountReporter reporter) {
        this.reporter = reporter;
    }

    public final BouncerState reduce(BouncerState state, BouncerAction action) {
        // Reports before reducing, so an action that leaves the state unchanged still shows up in
        // the report.
        reporter.reportWithParams(Bouncer.BouncerModel.BouncerModelReduce.INSTANCE,
                new ReportStringParameter("action", action.getClass().getSimpleName()));
        if (action instanceof BouncerAction.LoadAccounts) {
            // Passes a Loading with its first flag true, and the request taken from the action.
            return BouncerState.copy(state, new UiState.Loading(true, false), null,
                    ((BouncerAction.LoadAccounts) action).loginProperties, null, 0, null, 0x3A);
        }
        if (action instanceof BouncerAction.Route) {
            BouncerParameters parameters = ((BouncerAction.Route) action).bouncerParameters;
            // Passes both the parameters and the request they hold, so the two stay in step.
            return BouncerState.copy(state, null, null, parameters.loginProperties, parameters, 0, null, 0x33);
        }
        if (action instanceof BouncerAction.SortAccounts || action instanceof BouncerAction.AccountSelected
                || action instanceof BouncerAction.ChildSelected || action instanceof BouncerAction.ClientTokenRequired
                || action instanceof BouncerAction.VerifyResult || action instanceof BouncerAction.SetCurrentAccount
                || action instanceof BouncerAction.DeleteAccount || action instanceof BouncerAction.FinishRegistration
                || action instanceof BouncerAction.ShowMansion || action instanceof BouncerAction.StartSloth) {
            // All these share one Loading with its second flag true; the data they carry is not
            // put into the state.
            return withUi(state, new UiState.Loading(false, true));
        }
        if (action instanceof BouncerAction.ShowRoundabout) {
            // This and the next three branches show the UiState that the action carries.
            return withUi(state, ((BouncerAction.ShowRoundabout) action).roundabout);
        }
        if (action instanceof BouncerAction.ShowSloth) {
            return withUi(state, ((BouncerAction.ShowSloth) action).sloth);
        }
        if (action instanceof BouncerAction.Fallback) {
            return withUi(state, ((BouncerAction.Fallback) action).fallback);
        }
        if (action instanceof BouncerAction.CheckConnection) {
            return withUi(state, ((BouncerAction.CheckConnection) action).checkConnection);
        }
        if (action instanceof BouncerAction.ShowChallenge) {
            // Passes the challenge page as the screen and marks the challenge as in progress.
            return BouncerState.copy(state, ((BouncerAction.ShowChallenge) action).challenge, null, null, null,
                    ChallengeState.IN_PROGRESS, null, 0x2E);
        }
        if (action instanceof BouncerAction.ChallengeRequired) {
            // The parameters name the challenged account, which a passed challenge page goes on with.
            return BouncerState.copy(state, new UiState.Loading(false, true), null, null,
                    ((BouncerAction.ChallengeRequired) action).bouncerParameters, ChallengeState.IN_PROGRESS, null, 0x26);
        }
        if (action instanceof BouncerAction.ChallengeFinished) {
            // Passes a Loading and marks the challenge as passed.
            return BouncerState.copy(state, new UiState.Loading(false, true), null, null, null,
                    ChallengeState.PASSED, null, 0x2E);
        }
        if (action instanceof BouncerAction.OnResult) {
            // Passes the result the action carries.
            return BouncerState.copy(state, null, ((BouncerAction.OnResult) action).bouncerResult, null, null, 0,
                    null, 0x3D);
        }
        if (action instanceof BouncerAction.Error) {
            BouncerAction.Error error = (BouncerAction.Error) action;
            // Wraps tag, description and throwable into an error screen.
            return withUi(state, new UiState.Error(error.tag, error.description, error.th));
        }
        if (action instanceof BouncerAction.StorePhoneNumber) {
            // Passes only the phone number.
            return BouncerState.copy(state, null, null, null, null, 0, ((BouncerAction.StorePhoneNumber) action).number,
                    0x1F);
        }
        if (action instanceof BouncerAction.Dismiss) {
            // Passes Cancelled as the result.
            return BouncerState.copy(state, null, BouncerResult.Cancelled.INSTANCE, null, null, 0, null, 0x3D);
        }
        if (action instanceof BouncerAction.Idle) {
            // Starts over: the request and phone number are kept, the parameters are set to null,
            // the challenge is reset to NOT_ASKED and the result is set to Idle.
            return new BouncerState(new UiState.Loading(false, false), BouncerResult.Idle.INSTANCE,
                    state.loginProperties, null, ChallengeState.NOT_ASKED, state.phoneNumber);
        }
        return state;
    }

    private static BouncerState withUi(BouncerState state, UiState uiState) {
        // Passes only the new UiState to copy.
        return BouncerState.copy(state, uiState, null, null, null, 0, null, 0x3E);
    }
}
