/*
 * apply picks its branch by kind and casts target to that branch's type. A wrong pairing therefore
 * throws ClassCastException only when apply runs, not at construction.
 */
package lambdas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.social.authenticators.WebViewSocialAuthenticator;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.legacy.async.ThrowingFunction;

/**
 * Intent builders merged under one class: kind picks the screen, and target's type must match.
 * Kind 4: the social web login page of a WebViewSocialAuthenticator's provider.
 */
public final class SwitchLambda implements ThrowingFunction<Context, Intent> {
    public final int kind;
    public final Object target;

    public SwitchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Intent apply(Context context) {
        switch (kind) {
            case 4: {
                WebViewSocialAuthenticator authenticator = (WebViewSocialAuthenticator) target;
                LoginProperties properties = authenticator.loginProperties;
                // A fresh Bundle is made on each call, so intents built from the same lambda share
                // no extras.
                Bundle bundle = new Bundle();
                // Read by the social web case.
                bundle.putParcelable("social-provider", authenticator.configuration);
                bundle.putString("native-application", authenticator.authUrl);
                // The environment and theme both come from the authenticator's login properties,
                // so the page opens in the primary environment that its filter names.
                return WebViewActivity.createIntent(properties.filter.primaryEnvironment, context, properties.theme,
                        WebCaseFactory.SOCIAL, bundle);
            }
            default:
                // Every kind other than 4 ends here, so a new kind needs its own case before it
                // can be used.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
