package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.response.AuthorizationResponse;
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.social.SocialAuthFragment;
import com.yandex.passport.internal.ui.social.SocialFragment;
import com.yandex.passport.internal.ui.social.SocialHandler;
import com.yandex.passport.internal.ui.suspicious.SuspiciousEnterFragment;
import com.yandex.passport.internal.ui.suspicious.SuspiciousUrlAction;
import com.yandex.passport.internal.ui.util.ValueConsumer;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

import java.util.ArrayList;

/**
 * One consumer type serves several screens; kind picks the branch in accept and target must be the
 * matching screen object, otherwise the cast at the start of that branch throws
 * ClassCastException.
 */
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
        int visible = 0;
        Object target = this.target;
        // Any kind above 3 falls to the default branch, so a new kind value must get its own case
        // or it will be treated as a suspicious-enter request.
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
                // These four pairs are merged into the same result intent as the OAuth extras, so
                // a caller gets both the token and the login-result fields from one Intent.
                kotlin.Pair[] extras = new kotlin.Pair[4];
                Uid uid = result.uid;
                Integer environmentId = uid.environment.id;
                extras[0] = new kotlin.Pair<>("passport-login-result-environment", environmentId);
                Long uidValue = uid.value;
                extras[1] = new kotlin.Pair<>("passport-login-result-uid", uidValue);
                extras[2] = new kotlin.Pair<>("passport-login-action", 7);
                // The additional action is put as null on purpose, so the key is present in the
                // bundle but has no value.
                extras[3] = new kotlin.Pair<>("passport-login-additional-action", null);
                intent.putExtras(e.b_2.i(extras));
                ClientToken clientToken = result.jwtToken;
                // The JWT extra is written only when a client token exists; callers must treat a
                // missing key as "no JWT".
                if (clientToken != null) {
                    intent.putExtra("com.yandex.auth.JWT_TOKEN", clientToken.value);
                }
                AuthSdkViewModel authSdkViewModel = authSdkActivity.commonViewModel;
                // commonViewModel is set after construction, so reaching here before it is
                // assigned throws instead of returning a partial result.
                if (authSdkViewModel == null) {
                    ii.l_2.m("commonViewModel");
                    throw null;
                }
                // The error list is copied into a new ArrayList, so later changes to the view
                // model's list do not reach the returned intent.
                intent.putExtra("com.yandex.auth.FLOW_ERRORS", new ArrayList(authSdkViewModel.pendingAccounts));
                intent.putExtra("com.yandex.auth.GRANTED_SCOPES", result.grantedScopes);
                // -1 is Activity.RESULT_OK; the result must be set before finish() or the caller
                // never receives it.
                authSdkActivity.setResult(-1, intent);
                authSdkActivity.finish();
                return;
            case 1:
                AutoLoginRetryActivity autoLoginRetryActivity = (AutoLoginRetryActivity) target;
                boolean showProgress = ((Boolean) value).booleanValue();
                // 0 and 8 are View.VISIBLE and View.GONE; progress and content are always shown in
                // opposite states.
                autoLoginRetryActivity.progressView.setVisibility(showProgress ? 0 : 8);
                autoLoginRetryActivity.contentView.setVisibility(showProgress ? 8 : visible);
                return;
            case 2:
                SocialFragment socialFragment = (SocialFragment) target;
                IntentFactory intentFactory = (IntentFactory) value;
                int socialIndex = SocialFragment.index;
                socialFragment.startActivityForResult(intentFactory.createIntent(socialFragment.requireContext()), intentFactory.requestCode);
                return;
            case 3:
                SocialAuthFragment socialAuthFragment = (SocialAuthFragment) target;
                boolean flag = ((Boolean) value).booleanValue();
                String socialTag = SocialAuthFragment.TAG;
                ii.l_2.f("this$0", socialAuthFragment);
                SocialHandler socialHandler = socialAuthFragment.getSocialHandler();
                SocialConfiguration configuration = socialAuthFragment.configuration;
                // The social configuration must be set before any result arrives; if it is null
                // this branch throws rather than dropping the result.
                if (configuration != null) {
                    socialHandler.onResult(configuration, flag);
                    return;
                } else {
                    ii.l_2.m("configuration");
                    throw null;
                }
            default:
                SuspiciousEnterFragment suspiciousFragment = (SuspiciousEnterFragment) target;
                SuspiciousUrlAction request = (SuspiciousUrlAction) value;
                int suspiciousIndex = SuspiciousEnterFragment.index;
                suspiciousFragment.getClass();
                Environment environment = request.environment;
                FragmentActivity activity = suspiciousFragment.requireActivity();
                ThemeMode themeMode = ThemeMode.LIGHT;
                String url = request.url;
                ii.l_2.f("url", url);
                Uri returnUrl = request.returnUrl;
                ii.l_2.f("returnUrl", returnUrl);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putParcelable("return_url", returnUrl);
                // Request code 1 is what the fragment's result handling must match; the web view
                // always opens in the light theme here.
                suspiciousFragment.startActivityForResult(WebViewActivity.createIntent(environment, activity, themeMode, 11, bundle), 1);
                return;
        }
    }
}
