/*
 * Gets a session cookie from a web-view login activity and then signs in with that cookie. onStart
 * starts an IntentFactory with request code 100. For that code, onActivityResult takes the Cookie
 * stored under "webview-result" on an OK result with data, wraps it in an AuthByCookieLambda, and
 * passes that lambda together with this view model's scope to the call below. A cancelled result
 * goes to onSuccess.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

import kotlinx.coroutines.BuildersKt;
import lambdas.SwitchLambda;
import androidx.lifecycle.ViewModelKt;

/**
 * 1. People are logged in by using the Web view
 * 2. A cookie is returned upon successful authorization.
 * 3. The cookie is used to log in.
 */
public final class WebViewSocialAuthenticator extends BaseSocialAuthenticator {
    public final String webviewSocialType;
    public final BaseTrack baseTrack;
    public final AuthByCookieUseCase authByCookieUseCase;
    public final String authUrl;

    public WebViewSocialAuthenticator(
            BaseTrack baseTrack,
            SocialConfiguration configuration,
            AuthByCookieUseCase authByCookieUseCase,
            SocialAuthReporter socialReporter,
            Bundle savedState,
            boolean isResumed,
            String authUrl) {
        super(baseTrack.getLoginProperties(), configuration, socialReporter, savedState, isResumed);
        this.baseTrack = baseTrack;
        this.authByCookieUseCase = authByCookieUseCase;
        this.authUrl = authUrl;
        // This field is fixed to the same string that getSocialAuthMethod returns.
        this.webviewSocialType = "webview_social";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. An OK result without data matches
            // neither branch and is ignored, as is any other result code.
            if (resultCode == -1 && data != null) {
                // It means that we have successfully obtained cookie from the WebView - Now we need
                // log in via cookie!
                Cookie cookie = data.getParcelableExtra("webview-result");
                if (cookie == null) {
                    // A missing cookie on an OK result throws out of onActivityResult instead of
                    // going through onError.
                    throw new IllegalStateException("webview-result is missing".toString());
                }
                kotlinx.coroutines.i_2.b(ViewModelKt.getViewModelScope(this), null, new AuthByCookieLambda(this, cookie, null), 3);
            } else if (resultCode == 0) {
                onSuccess();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final IntentFactory intentFactory = new IntentFactory(new SwitchLambda(4, this), 100);
        startForResult(intentFactory);
    }

    @Override
    public final String getSocialAuthMethod() {
        return "webview_social";
    }
}
