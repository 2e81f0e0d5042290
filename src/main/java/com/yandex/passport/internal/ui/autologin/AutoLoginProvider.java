/*
 * Builds a view model on demand for the object pair it holds, chosen by a type tag. For type 0 it
 * pairs the global component's login controller and event reporter with the retry activity's
 * credentials and current retry flag; other types yield null.
 */
package com.yandex.passport.internal.ui.autologin;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.util.concurrent.Callable;

/**
 * Builds the retry screen's view model (type 0); the SMS fragments' types stand in
 * SmsFragmentProvider.
 */
public final class AutoLoginProvider implements Callable {
    public final int type;
    public final Object first;
    public final Object second;

    public AutoLoginProvider(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                AutoLoginRetryActivity autoLoginRetryActivity = (AutoLoginRetryActivity) first;
                PassportProcessGlobalComponent passportProcessGlobalComponent = (PassportProcessGlobalComponent) second;
                int activityClassId = AutoLoginRetryActivity.CLASS_ID;
                // getClass() here serves only to throw a NullPointerException early if the
                // activity is null.
                autoLoginRetryActivity.getClass();
                // Because retryEnabled is read at build time, the view model starts from the
                // activity's latest flag, the same field the state observer writes.
                return new AutoLoginViewModel(passportProcessGlobalComponent.getLoginController(), autoLoginRetryActivity.userCredentials, autoLoginRetryActivity.retryEnabled, passportProcessGlobalComponent.getEventReporter());
        }
        return null;
    }
}
