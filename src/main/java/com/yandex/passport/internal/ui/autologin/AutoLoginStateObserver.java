package com.yandex.passport.internal.ui.autologin;

import androidx.lifecycle.Observer;

import com.yandex.passport.R;

/**
 * Shows the retry screen's retry state (type 0); the other screens' types stand in
 * ScreensStateObserver.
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
                Boolean bool = (Boolean) value;
                // Stored on the activity as well as shown, so the factory can pass it to a new
                // view model after recreation.
                autoLoginRetryActivity.retryEnabled = bool.booleanValue();
                if (bool.booleanValue()) {
                    // True means a network failure that can be retried; false means the login
                    // itself failed and the message names the login.
                    autoLoginRetryActivity.retryButton.setText(R.string.passport_smartlock_autologin_retry_button);
                    autoLoginRetryActivity.errorText.setText(R.string.passport_error_network);
                    return;
                } else {
                    autoLoginRetryActivity.retryButton.setText(R.string.passport_smartlock_autologin_login_error_button);
                    autoLoginRetryActivity.errorText.setText(autoLoginRetryActivity.getString(R.string.passport_smartlock_autologin_login_error_text, autoLoginRetryActivity.userCredentials.getLogin()));
                    return;
                }
        }
    }
}
