/*
 * Delivers one of two unrelated outcomes, chosen by kind. Kind 0 turns a finished auth SDK result
 * into the activity's success result: an Intent carrying the OAuth token, its type, expiry,
 * authorization code and client id, the account's environment and uid, an optional JWT, a copy of
 * the pending accounts and the granted scopes, followed by result code -1 (RESULT_OK) and finish.
 * Kind 1 switches an auto-login retry screen between its progress view and its content view. Other
 * kinds do nothing.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;


import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.response.AuthorizationResponse;
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity;
import com.yandex.passport.internal.ui.util.ValueConsumer;

import java.util.ArrayList;

public final class AuthSdkResultConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public AuthSdkResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.yandex.passport.internal.ui.util.ValueConsumer
    public final void accept(Object value) {
        int kind = this.kind;
        // Holds View.VISIBLE (0); the 8 used below is View.GONE.
        int visible = 0;
        Object target = this.target;
        // Kinds 2, 3 and the suspicious-enter default stand in ScreensResultConsumer.
        switch (kind) {
            case 0:
                AuthSdkActivity authSdkActivity = (AuthSdkActivity) target;
                AuthSdkResult result = (AuthSdkResult) value;
                int activityIndex = AuthSdkActivity.index;
                ii.l_2.f("this$0", authSdkActivity);
                ii.l_2.f("it", result);
                Intent intent = new Intent();
                AuthorizationResponse authorizationResponse = result.response;
                intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", authorizationResponse.accessToken);
                intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", authorizationResponse.tokenType);
                intent.putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", authorizationResponse.expires);
                intent.putExtra("com.yandex.passport.AUTHORIZATION_CODE", authorizationResponse.authorizationCode);
                intent.putExtra("com.yandex.auth.CLIENT_ID", result.clientId);
                // Login metadata for the caller: the environment id, the uid value, action code 7
                // and an empty additional action, added to the intent as one batch of extras.
                kotlin.Pair[] extras = new kotlin.Pair[4];
                Uid uid = result.uid;
                Integer environmentId = uid.environment.id;
                extras[0] = new kotlin.Pair<>("passport-login-result-environment", environmentId);
                Long uidValue = uid.value;
                extras[1] = new kotlin.Pair<>("passport-login-result-uid", uidValue);
                extras[2] = new kotlin.Pair<>("passport-login-action", 7);
                extras[3] = new kotlin.Pair<>("passport-login-additional-action", null);
                intent.putExtras(e.b_2.i(extras));
                ClientToken clientToken = result.jwtToken;
                // The JWT extra is present only when the result carries a client token, so readers
                // of the intent must handle its absence.
                if (clientToken != null) {
                    intent.putExtra("com.yandex.auth.JWT_TOKEN", clientToken.value);
                }
                AuthSdkViewModel authSdkViewModel = authSdkActivity.commonViewModel;
                // Without the view model this branch ends in throw null before setResult, so no
                // success result is returned.
                if (authSdkViewModel == null) {
                    ii.l_2.m("commonViewModel");
                    throw null;
                }
                intent.putExtra("com.yandex.auth.FLOW_ERRORS", new ArrayList(authSdkViewModel.pendingAccounts));
                intent.putExtra("com.yandex.auth.GRANTED_SCOPES", result.grantedScopes);
                authSdkActivity.setResult(-1, intent);
                authSdkActivity.finish();
                return;
            case 1:
                AutoLoginRetryActivity autoLoginRetryActivity = (AutoLoginRetryActivity) target;
                boolean showProgress = ((Boolean) value).booleanValue();
                // The two views always take opposite states: true shows progress and hides
                // content, and false does the reverse.
                autoLoginRetryActivity.progressView.setVisibility(showProgress ? 0 : 8);
                autoLoginRetryActivity.contentView.setVisibility(showProgress ? 8 : visible);
                return;
        }
    }
}
