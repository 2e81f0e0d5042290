/*
 * Tests the wish against each BouncerWish type in turn and returns at the first match. Only the
 * add-account, back and challenge-result wishes read the state. Every call first reports the wish
 * through the AccountReporter, so even wishes that end up mapped to null are logged.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.report.Bouncer;
import com.yandex.passport.internal.report.ReportStringParameter;
import com.yandex.passport.internal.report.reporters.AccountReporter;

/**
 * Turns what the user asks of the bouncer screens into the model's action for the current state;
 * a wish that asks nothing in this state maps to null.
 */
public final class BouncerWishMapper {
    /**
     * Receives exactly one report per map call, under the parameter name "wish".
     */
    public final AccountReporter reporter;

    public BouncerWishMapper(AccountReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * The report comes before any check, so it fires for every wish, including those that map to
     * null or fall through to Cancelled.
     */
    public final BouncerAction map(BouncerState state, BouncerWish wish) {
        reporter.reportWithParams(Bouncer.BouncerModel.BouncerModelWishMap.INSTANCE, new ReportStringParameter("wish", wish.toString()));
        if (wish instanceof BouncerWish.ActivityOpenBouncerWish) {
            return new BouncerAction.LoadAccounts(((BouncerWish.ActivityOpenBouncerWish) wish).loginProperties);
        }
        if (wish instanceof BouncerWish.AccountSelected) {
            return new BouncerAction.AccountSelected(((BouncerWish.AccountSelected) wish).masterAccount);
        }
        if (wish instanceof BouncerWish.SelectChildBouncerWish) {
            BouncerWish.SelectChildBouncerWish child = (BouncerWish.SelectChildBouncerWish) wish;
            return new BouncerAction.ChildSelected(child.childAccount, child.loginProperties);
        }
        if (wish instanceof BouncerWish.DeleteAccountBouncerWish) {
            return new BouncerAction.DeleteAccount(((BouncerWish.DeleteAccountBouncerWish) wish).masterAccount);
        }
        if (wish instanceof BouncerWish.ActivityResultWish) {
            BouncerWish.ActivityResultWish result = (BouncerWish.ActivityResultWish) wish;
            return new BouncerAction.ProcessFallbackResult(result.data, result.resultCode);
        }
        if (wish instanceof BouncerWish.AddNewAccountBouncerWish) {
            // Null instead of an action, so callers must accept a missing action; without login
            // properties in the state, the add-account request does nothing.
            return state.loginProperties != null ? new BouncerAction.ShowMansion(state.loginProperties) : null;
        }
        if (wish instanceof BouncerWish.RestartBouncerWish) {
            return BouncerAction.Idle.INSTANCE;
        }
        if (wish instanceof BouncerWish.BackBouncerWish) {
            // Example: with parameters holding two accounts while the web login is shown, the
            // result is ShowRoundabout with those accounts. The same back press on the chooser
            // itself, or with an empty account list, gives Cancelled.
            BouncerParameters parameters = state.bouncerParameters;
            // Back from the web or native login goes to the chooser while there is one.
            if (parameters != null && !parameters.accounts.isEmpty() && !(state.uiState instanceof UiState.Roundabout)) {
                return new BouncerAction.ShowRoundabout(new UiState.Roundabout(parameters.loginProperties, parameters.accounts));
            }
            return new BouncerAction.OnResult(BouncerResult.Cancelled.INSTANCE);
        }
        // A passed result that arrives while the state has no bouncer parameters also ends with
        // Finished, not ChallengeFinished.
        if (wish instanceof BouncerWish.ChallengeResultWish) {
            // A passed challenge routes again with the same parameters; a failed one ends the bouncer.
            return ((BouncerWish.ChallengeResultWish) wish).result && state.bouncerParameters != null
                    ? new BouncerAction.ChallengeFinished(state.bouncerParameters)
                    : new BouncerAction.OnResult(BouncerResult.Finished.INSTANCE);
        }
        if (wish instanceof BouncerWish.Dismiss) {
            return BouncerAction.Dismiss.INSTANCE;
        }
        // Reached by CancelBouncerWish and by any other BouncerWish type, so an unrecognised wish
        // cancels the bouncer instead of being ignored.
        return new BouncerAction.OnResult(BouncerResult.Cancelled.INSTANCE);
    }
}
