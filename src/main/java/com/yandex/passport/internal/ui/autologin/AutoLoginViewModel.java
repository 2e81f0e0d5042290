/*
 * Holds the state of the auto-login retry screen: the login controller and event reporter it works
 * with, the user's credentials, a LiveData retry flag and an event holder for a Uid.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserCredentials;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;

import common.NullChecks;

public final class AutoLoginViewModel extends BaseViewModel {
    public final EventReporter2 eventReporter;
    public final LoginController loginController;
    public final MutableLiveData<Boolean> retryEnabled;
    public final UserCredentials userCredentials;
    public final ValueLiveData<Uid> resultEvent = new ValueLiveData<>();

    public AutoLoginViewModel(LoginController loginController, UserCredentials userCredentials, boolean retryEnabled, EventReporter2 eventReporter) {
        // All three references are required; the retry flag is a primitive and needs no check.
        NullChecks.checkParameter("loginController", loginController);
        NullChecks.checkParameter("userCredentials", userCredentials);
        NullChecks.checkParameter("eventReporter", eventReporter);
        this.loginController = loginController;
        this.userCredentials = userCredentials;
        this.eventReporter = eventReporter;
        // The flag is wrapped in LiveData that already holds a value, so an observer gets the
        // starting state as soon as it becomes active.
        this.retryEnabled = new MutableLiveData<>(Boolean.valueOf(retryEnabled));
    }
}
