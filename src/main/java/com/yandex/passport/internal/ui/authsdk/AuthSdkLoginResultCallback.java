/*
 * Handles activity results by kind. Kind 0 turns a SlothAuthSdkResult into the outcome of an
 * AuthSdkActivity. An error or a success uid goes through finishWithResult, and a token is
 * returned directly as OAuth extras. Cancellation finishes the activity, and any other result
 * reopens the auth SDK from the launch extras. Any other kind handles a LoginRouterActivity's
 * RouterResult: result code 666 restarts login with the stored properties, and any other code
 * finishes.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.LoginRouterActivity;
import com.yandex.passport.internal.ui.router.LoginRouterViewModel;
import com.yandex.passport.internal.ui.sloth.authsdk.SlothAuthSdkResult;

import routing.RouterResult;

public final class AuthSdkLoginResultCallback implements androidx.activity.result.ActivityResultCallback {
    /**
     * 0 selects the AuthSdkActivity handling, and every other value selects the login-router
     * handling.
     */
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public AuthSdkLoginResultCallback(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                AuthSdkActivity authSdkActivity = (AuthSdkActivity) this.activity;
                SlothAuthSdkResult slothAuthSdkResult = (SlothAuthSdkResult) obj;
                int authSdkMarker = AuthSdkActivity.companionMarker;
                ii.l_2.f("this$0", authSdkActivity);
                if (slothAuthSdkResult instanceof SlothAuthSdkResult.Error) {
                    // Passes only the error, with the uid left null.
                    AuthSdkActivity.finishWithResult(authSdkActivity, ((SlothAuthSdkResult.Error) slothAuthSdkResult).getError(), null, 2);
                    return;
                }
                if (slothAuthSdkResult instanceof SlothAuthSdkResult.Success) {
                    // Passes only the uid, with the error left null.
                    AuthSdkActivity.finishWithResult(authSdkActivity, null, ((SlothAuthSdkResult.Success) slothAuthSdkResult).getUid(), 1);
                    return;
                }
                if (slothAuthSdkResult instanceof SlothAuthSdkResult.Token) {
                    ii.l_2.e("result", slothAuthSdkResult);
                    SlothAuthSdkResult.Token tokenResult = (SlothAuthSdkResult.Token) slothAuthSdkResult;
                    Intent intent = new Intent();
                    // Token, token type and expiry travel as extras under RESULT_OK (-1), the same
                    // code the denial path in ActionDispatcher uses.
                    intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", tokenResult.getToken());
                    intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", tokenResult.getTokenType());
                    intent.putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", tokenResult.getExpiresIn());
                    authSdkActivity.setResult(-1, intent);
                    authSdkActivity.finish();
                    return;
                }
                if (ii.l_2.a(slothAuthSdkResult, SlothAuthSdkResult.Cancelled.INSTANCE)) {
                    authSdkActivity.finish();
                    return;
                }
                // An unrecognized result does not close the screen: it reopens the auth SDK with
                // properties rebuilt from the launch extras, and it throws if those extras are
                // missing.
                Bundle extras = authSdkActivity.getIntent().getExtras();
                if (extras != null) {
                    authSdkActivity.openAuthSdk(AuthSdkProperties.Companion.fromBundle(authSdkActivity, extras));
                    return;
                } else {
                    throw new IllegalStateException("Required value was null.".toString());
                }
            default:
                LoginRouterActivity loginRouterActivity = (LoginRouterActivity) this.activity;
                RouterResult routerResult = (RouterResult) obj;
                int routerMarker = LoginRouterActivity.companionMarker;
                loginRouterActivity.getClass();
                // Only 666 restarts login. Every other code, including RESULT_OK, closes the
                // router.
                if (routerResult.activityResult.resultCode != 666) {
                    loginRouterActivity.finish();
                    return;
                } else {
                    LoginRouterViewModel viewModel = loginRouterActivity.getViewModel();
                    LoginProperties loginProperties = loginRouterActivity.loginProperties;
                    // loginProperties must be set before this result arrives, or the restart
                    // throws.
                    if (loginProperties == null) {
                        ii.l_2.m("loginProperties");
                        throw null;
                    }
                    viewModel.startLogin(loginRouterActivity, loginProperties);
                    return;
                }
        }
    }
}
