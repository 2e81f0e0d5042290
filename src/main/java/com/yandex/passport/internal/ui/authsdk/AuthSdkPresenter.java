/*
 * The constructor starts work at once: it runs the state saved under "state" if there is one, and
 * otherwise a UidAuthState for the request's uid. run makes a state current and processes it on a
 * Task; each non-null state it returns is run next, and a failure becomes an ErrorState on
 * stateData. User actions re-enter the chain: accept runs the token fetch, retry restarts from the
 * known account, and account selection posts an intent whose result comes back through
 * onActivityResult. Each nested State class calls one AuthSdkCallback method.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsHelperAuthSdk;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.response.PermissionsResult;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.legacy.async.Task;

/**
 * Drives the auth SDK screen: runs its states one after the other off the main thread (account,
 * permissions, confirmation, token) and hands what the screen must show to its callback.
 */
public final class AuthSdkPresenter extends BaseViewModel {
    /**
     * Identifies the account picker's result in onActivityResult, where a failed pick is handled
     * differently.
     */
    public static final int REQUEST_SELECT_ACCOUNT = 402;

    public final EventReporter2 eventReporter;
    public final AccountsRetriever accountsRetriever;
    public final AccountsUpdater accountsUpdater;
    public final ClientChooser clientChooser;
    public final Context applicationContext;
    public final AuthSdkProperties properties;
    public final PersonProfileHelper personProfileHelper;
    public final SuggestedLanguageUseCase suggestedLanguageUseCase;
    public final AnalyticsHelperAuthSdk analyticsHelper;
    public final AccountReporter accountReporter;

    public final com.yandex.passport.internal.ui.util.ValueLiveData<State> stateData = new com.yandex.passport.internal.ui.util.ValueLiveData<>();
    /**
     * Both aliases are the same object as stateData, so anything posted through them reaches
     * stateData's observers.
     */
    public final com.yandex.passport.internal.ui.util.ValueLiveData<State> resultData = stateData;
    public final com.yandex.passport.internal.ui.util.ValueLiveData<State> showPermissionsEvent = stateData;
    /**
     * A separate live data, which the fragment observes with the same consumer as stateData.
     */
    public final com.yandex.passport.internal.ui.util.ValueLiveData<State> eventData = new com.yandex.passport.internal.ui.util.ValueLiveData<>();
    /**
     * The fragment starts each posted factory's intent for result, using the factory's request
     * code.
     */
    public final com.yandex.passport.internal.ui.util.ValueLiveData<IntentFactory> showActivityData = new com.yandex.passport.internal.ui.util.ValueLiveData<>();

    /**
     * The state last handed to run. The error handler, accept, retry, onActivityResult and
     * saveState all read it.
     */
    private AuthSdkState currentState;

    public AuthSdkPresenter(EventReporter2 eventReporter, AccountsRetriever accountsRetriever, AccountsUpdater accountsUpdater,
            ClientChooser clientChooser, Context application, AuthSdkProperties properties, PersonProfileHelper personProfileHelper,
            SuggestedLanguageUseCase suggestedLanguageUseCase, Bundle savedState) {
        this.eventReporter = eventReporter;
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
        this.clientChooser = clientChooser;
        this.applicationContext = application;
        this.properties = properties;
        this.personProfileHelper = personProfileHelper;
        this.suggestedLanguageUseCase = suggestedLanguageUseCase;
        this.analyticsHelper = new AnalyticsHelperAuthSdk(eventReporter.analyticsTracker);
        this.accountReporter = PassportDi.getPassportProcessGlobalComponent().getBouncerReporter();
        AuthSdkState saved = savedState == null ? null : savedState.getParcelable("state");
        // Without a saved state the chain starts from properties.uid, which may be null.
        run(saved != null ? saved : new UidAuthState(properties.uid));
    }

    /** Processes the state and the states it leads to in the background, until one gives none. */
    private void run(AuthSdkState state) {
        // Set before the task starts, so an error or a save during processing refers to the state
        // being processed.
        currentState = state;
        addResultListener(new Task<AuthSdkState>(() -> currentState.process(this)).execute(next -> {
            // A null next state ends the chain and leaves the last processed state current, which
            // is what accept and retry then act on.
            if (next != null) {
                run(next);
            }
        }, error -> onError(error, currentState.getMasterAccount())));
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        // The state in progress is saved, so after recreation the constructor runs it again from
        // its start.
        bundle.putParcelable("state", currentState);
    }

    public void onError(Throwable error, PassportAccount account) {
        // The generic message is only a wrapper; the fragment picks its error text from the
        // wrapped exception's type and message.
        stateData.l(new ErrorState(new AuthError("unknown error", error), account));
    }

    public void onAccept() {
        onAcceptClick();
    }

    public void onAcceptClick() {
        PassportAccount account = currentState.getMasterAccount();
        // Accept acts only on an AuthSdkAccountResult. Pressed in any other state, for example
        // while an error is shown, it does nothing.
        if (currentState instanceof AuthSdkAccountResult) {
            run(new AuthSdkFetchTokenAction(((AuthSdkAccountResult) currentState).response, account));
        }
    }

    public void onRetry() {
        onRetryClick();
    }

    /** The user turned the request down: the caller gets no token. */
    public void onCancel() {
        stateData.k(new CancelState());
    }

    public void onRetryClick() {
        // Retry restarts from the known account, or else from the request's uid, which may be null
        // as at start-up.
        run(currentState.getMasterAccount() != null ? new MasterAccountState(currentState.getMasterAccount())
                : new UidAuthState(properties.uid));
    }

    /** Opens the account picker; a forced change drops the account chosen before. */
    public void onChangeAccount(boolean force) {
        selectAccount(force);
    }

    public void changeAccount(boolean force) {
        selectAccount(force);
    }

    public void selectAccount(boolean force) {
        com.yandex.passport.internal.properties.LoginProperties.Builder builder =
                new com.yandex.passport.internal.properties.LoginProperties.Builder(properties.loginProperties);
        if (force) {
            // On a forced change the uid is cleared, so the login screen receives no preselected
            // account.
            builder.selectUid(null);
        }
        // The intent is built only when the fragment calls the factory with its context.
        showActivityData.l(new IntentFactory(context -> GlobalRouterActivity.RouterIntents.createLoginIntent(context, builder.build(), true, null, null),
                REQUEST_SELECT_ACCOUNT));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            // A failed pick with no account yet cancels the whole request. Any other failure, such
            // as a failed pick while an account is known, retries with the current account.
            if (requestCode == REQUEST_SELECT_ACCOUNT && currentState.getMasterAccount() == null) {
                stateData.k(new CancelState());
            } else {
                onRetryClick();
            }
            return;
        }
        Bundle extras = data.getExtras();
        // The picked account is rebuilt from the environment number and the uid in the extras, and
        // then the chain restarts with it.
        Uid uid = Uid.Factory.from(com.yandex.passport.internal.Environment.from(extras.getInt("passport-login-result-environment")),
                extras.getLong("passport-login-result-uid"));
        run(new UidAuthState(uid));
    }

    /** What the screen shows: drawn on its callback. */
    public interface State {
        void apply(AuthSdkCallback callback);
    }

    /**
     * Final state: the token result goes to the callback, which the fragment forwards to the
     * activity.
     */
    public static final class TokenResult implements State {
        public final AuthSdkResult result;

        public TokenResult(AuthSdkResult result) {
            this.result = result;
        }

        @Override
        public void apply(AuthSdkCallback callback) {
            callback.onResult(result);
        }
    }

    /**
     * Shows the consent content for the account and the permissions it would grant.
     */
    public static final class PermissionsRequest implements State {
        public final PermissionsResult permissionsResult;
        public final PassportAccount account;

        public PermissionsRequest(PermissionsResult permissionsResult, PassportAccount account) {
            this.permissionsResult = permissionsResult;
            this.account = account;
        }

        @Override
        public void apply(AuthSdkCallback callback) {
            callback.onPermissionsResult(permissionsResult, account);
        }
    }

    /** The account is being worked on again: the screen waits with the account, if one is known. */
    public static final class ResetEvent implements State {
        public final PassportAccount account;

        public ResetEvent(PassportAccount account) {
            this.account = account;
        }

        @Override
        public void apply(AuthSdkCallback callback) {
            callback.onAccountSelected(account);
        }
    }

    /**
     * Shows the error screen for the given failure.
     */
    public static final class ErrorState implements State {
        public final AuthError error;
        public final PassportAccount account;

        public ErrorState(AuthError error, PassportAccount account) {
            this.error = error;
            this.account = account;
        }

        @Override
        public void apply(AuthSdkCallback callback) {
            callback.onAuthRequired(error, account);
        }
    }

    /**
     * Ends the request without a token, through the callback's cancel path.
     */
    public static final class CancelState implements State {
        @Override
        public void apply(AuthSdkCallback callback) {
            callback.onCancel();
        }
    }
}
