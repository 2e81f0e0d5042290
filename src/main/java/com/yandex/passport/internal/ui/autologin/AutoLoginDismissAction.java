/*
 * Runs a deferred action chosen by its type tag. Type 0 finishes the target retry activity with
 * result code 0; any other type does nothing and returns null.
 */
package com.yandex.passport.internal.ui.autologin;

import kotlin.jvm.functions.Function0;

/**
 * Dismiss callback of the retry activity (type 0); the SMS fragment's type stands in
 * SmsDismissAction.
 */
public final class AutoLoginDismissAction implements Function0 {
    public final int type;
    public final Object target;

    public AutoLoginDismissAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // functions.Callback
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        // The target is cast only inside the case, so it must be an AutoLoginRetryActivity
        // whenever the type is 0.
        switch (type) {
            case 0:
                int activityClassId = AutoLoginRetryActivity.CLASS_ID;
                ((AutoLoginRetryActivity) target).setResult(0);
                ((AutoLoginRetryActivity) target).finish();
                return null;
        }
        return null;
    }
}
