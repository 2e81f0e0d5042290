/*
 * Builds a launch Intent from a context, choosing the recipe by kind and reading what it needs
 * from target. Kind 8, the only kind handled, puts the authenticator's provider configuration and
 * uid value into a bundle. It then asks WebViewActivity for a social-bind web case intent that
 * uses the login properties' environment and theme.
 */
package functions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.social.authenticators.ActivityResultAuthenticator;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.legacy.async.ThrowingFunction;

/**
 * Intent builders merged under one class: kind picks the screen, and target's type must match.
 * Kind 8: the web page that binds an ActivityResultAuthenticator's provider to its account.
 */
public final class SwitchFunction implements ThrowingFunction<Context, Intent> {
    public final int kind;
    public final Object target;

    public SwitchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Intent apply(Context context) {
        // Any other kind throws IllegalArgumentException when apply runs, not at construction;
        // kind 3, for example, gives "Unknown kind 3".
        switch (kind) {
            case 8: {
                // A target of any other type fails here with ClassCastException.
                ActivityResultAuthenticator authenticator = (ActivityResultAuthenticator) target;
                LoginProperties properties = authenticator.loginProperties;
                Bundle bundle = new Bundle();
                // Read by the social bind web case.
                bundle.putParcelable("social-provider", authenticator.configuration);
                bundle.putString("master-token", authenticator.uid.value);
                // The environment comes from the filter's primary environment, so the page opens
                // against the environment that the login properties select.
                return WebViewActivity.createIntent(properties.filter.primaryEnvironment, context, properties.theme,
                        WebCaseFactory.SOCIAL_BIND, bundle);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
