/*
 * ThrowingFunction from Context to Intent whose behaviour is chosen by kind, with target and url
 * as its inputs. Only kind 3 builds an intent. It needs target to be an AuthSdkPresenter, whose
 * login properties supply the environment and theme for WebViewActivity.createIntent, and url goes
 * into the extras Bundle under "url". Every other kind throws IllegalStateException naming the
 * kind.
 */
package profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.authsdk.AuthSdkPresenter;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.legacy.async.ThrowingFunction;

/**
 * Intent builder merged by the optimiser; the kind names the caller. Kind 3 opens a person-profile
 * page for the auth SDK's account in the web view, which closes once the page reaches the
 * client's return URL.
 */
public final class ShowPersonProfileAction implements ThrowingFunction<Context, Intent> {
    public final int kind;
    public final Object target;
    public final String url;

    public ShowPersonProfileAction(int kind, Object target, String url) {
        this.kind = kind;
        this.target = target;
        this.url = url;
    }

    @Override
    public final Intent apply(Context context) {
        switch (kind) {
            case 3:
                // A target of any other type makes this cast throw ClassCastException.
                LoginProperties properties = ((AuthSdkPresenter) target).properties.loginProperties;
                Bundle data = new Bundle();
                data.putString("url", url);
                return WebViewActivity.createIntent(properties.filter.primaryEnvironment, context, properties.theme, 11, data);
            default:
                throw new IllegalStateException("No intent for kind " + kind);
        }
    }
}
