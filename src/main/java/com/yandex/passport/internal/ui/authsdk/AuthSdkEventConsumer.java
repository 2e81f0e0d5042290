/*
 * Turns a cancel signal into the auth SDK activity's cancelled result. It fills an Intent with an
 * error flag, a user_cancelled message and a copy of the view model's pending accounts, then sets
 * result code 0 (RESULT_CANCELED) and finishes. Only kind 0 is handled.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;

import com.yandex.passport.internal.ui.util.ValueConsumer;

import java.util.ArrayList;

/**
 * kind picks the branch in accept and target must be the matching screen; the TV branch stands in
 * ui/tv/TvAccountConsumer, kinds 1 to 4 in ScreensEventConsumer.
 */
public final class AuthSdkEventConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public AuthSdkEventConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.yandex.passport.internal.ui.util.ValueConsumer
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AuthSdkActivity authSdkActivity = (AuthSdkActivity) target;
                ((Boolean) value).booleanValue();
                int activityIndex = AuthSdkActivity.index;
                ii.l_2.f("this$0", authSdkActivity);
                Intent intent = new Intent();
                intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
                intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES", new String[]{"user_cancelled"});
                AuthSdkViewModel authSdkViewModel = authSdkActivity.commonViewModel;
                // A missing view model ends in throw null, so no result is set and the activity is
                // not finished.
                if (authSdkViewModel == null) {
                    ii.l_2.m("commonViewModel");
                    throw null;
                }
                // Copying into a new ArrayList puts a snapshot into the result rather than the
                // view model's live collection.
                intent.putExtra("com.yandex.auth.FLOW_ERRORS", new ArrayList(authSdkViewModel.pendingAccounts));
                authSdkActivity.setResult(0, intent);
                authSdkActivity.finish();
                return;
        }
    }
}
