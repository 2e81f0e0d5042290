/*
 * Reacts to LiveData changes for one of two screens, picked by a type tag; any other type ignores
 * the value. For type 0 a Boolean retry flag is copied back into the retry activity and switches
 * its button and error text between a network-retry and a login-error variant. For type 3 a
 * challenger message drives the SBP screen: text shows a snackbar, a wrong code or one specific
 * error code swaps in the no-attempts fragment, cancel finishes with a result code, and finish
 * just closes.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.yandex.passport.R;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import common.NullChecks;

import ui.challenger.ChallengerViewModel;
import ui.challenger.NoAttemptsErrorFragment;

/**
 * Shows the retry screen's retry state (type 0) and the SBP challenger's messages (type 3); the
 * other screens' types stand in ScreensStateObserver.
 */
public final class AutoLoginStateObserver implements Observer {
    public final int type;
    public final Object target;

    public AutoLoginStateObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                AutoLoginRetryActivity autoLoginRetryActivity = (AutoLoginRetryActivity) target;
                // The value must be a non-null Boolean; unboxing null would throw before any view
                // is touched.
                Boolean bool = (Boolean) value;
                // Storing the flag on the activity keeps it in step with what the provider reads
                // when it next builds a view model.
                autoLoginRetryActivity.retryEnabled = bool.booleanValue();
                if (bool.booleanValue()) {
                    autoLoginRetryActivity.retryButton.setText(R.string.passport_smartlock_autologin_retry_button);
                    autoLoginRetryActivity.errorText.setText(R.string.passport_error_network);
                    return;
                } else {
                    autoLoginRetryActivity.retryButton.setText(R.string.passport_smartlock_autologin_login_error_button);
                    autoLoginRetryActivity.errorText.setText(autoLoginRetryActivity.getString(R.string.passport_smartlock_autologin_login_error_text, autoLoginRetryActivity.userCredentials.getLogin()));
                    return;
                }
            case 3:
                SbpChallengerActivity sbpChallengerActivity = (SbpChallengerActivity) target;
                ChallengerViewModel.Message message = (ChallengerViewModel.Message) value;
                int defaultState = SbpChallengerActivity.DEFAULT_STATE;
                NullChecks.checkParameter("this$0", sbpChallengerActivity);
                // Subtypes are tested in order and each branch returns, so at most one reaction
                // runs per message; an unknown subtype reaches the final return with no effect.
                if (message instanceof ChallengerViewModel.Message.TextMessage) {
                    int textRes = ((ChallengerViewModel.Message.TextMessage) message).textRes;
                    sbpChallengerActivity.getBinding().snackbarText.setText(textRes);
                    sbpChallengerActivity.setSnackBarVisible(true);
                    return;
                }
                if (message instanceof ChallengerViewModel.Message.WrongCode) {
                    // The snackbar is hidden first so a text message shown earlier does not stay
                    // visible once the error fragment replaces the container's content.
                    sbpChallengerActivity.setSnackBarVisible(false);
                    FragmentManager supportFragmentManager = sbpChallengerActivity.getSupportFragmentManager();
                    NullChecks.checkExpression("supportFragmentManager", supportFragmentManager);
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(com.yango.eats.R.id.fragmentContainer, new NoAttemptsErrorFragment(), null);
                    transaction.commit();
                    return;
                }
                if (message instanceof ChallengerViewModel.Message.ErrorMessage) {
                    sbpChallengerActivity.setSnackBarVisible(false);
                    // Only this one error code leads to the no-attempts fragment; other errors
                    // just hide the snackbar and stay on the current screen.
                    if (!(((ChallengerViewModel.Message.ErrorMessage) message).error.code == 14)) {
                        return;
                    }
                    FragmentManager supportFragmentManager2 = sbpChallengerActivity.getSupportFragmentManager();
                    NullChecks.checkExpression("supportFragmentManager", supportFragmentManager2);
                    androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                    transaction2.replace(com.yango.eats.R.id.fragmentContainer, new NoAttemptsErrorFragment(), null);
                    transaction2.commit();
                    return;
                }
                if (message instanceof ChallengerViewModel.Message.Cancelled) {
                    // Cancel sets result code 1000 before finishing, while Finished below closes
                    // without setting a result.
                    sbpChallengerActivity.setResult(1000);
                    sbpChallengerActivity.finish();
                    return;
                } else {
                    if (message instanceof ChallengerViewModel.Message.Finished) {
                        sbpChallengerActivity.finish();
                        return;
                    }
                    return;
                }
        }
    }
}
