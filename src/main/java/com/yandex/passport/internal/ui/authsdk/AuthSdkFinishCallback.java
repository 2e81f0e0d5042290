/*
 * Handles activity results, with kind choosing how. Kind 0 handles the LoginResult that comes back
 * to an AuthSdkActivity. After a successful login it rebuilds the auth SDK properties from the
 * activity's launch extras, puts in a uid taken from the login result, and launches the sloth flow
 * with them. Cancellation or any other result just finishes the activity. Any other kind expects
 * an Integer result code, sets it on the activity with an empty Intent, and finishes.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.sloth.data.SlothParams;

import java.util.List;

import logging.DebugLogger;
import logging.LogLevel;

public final class AuthSdkFinishCallback implements androidx.activity.result.ActivityResultCallback {
    /**
     * 0 selects the AuthSdkActivity login handling, and every other value forwards an Integer
     * result code.
     */
    public final int kind;
    public final Activity activity;

    public AuthSdkFinishCallback(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                AuthSdkActivity authSdkActivity = (AuthSdkActivity) this.activity;
                LoginResult loginResult = (LoginResult) obj;
                int authSdkMarker = AuthSdkActivity.companionMarker;
                ii.l_2.f("this$0", authSdkActivity);
                if (loginResult instanceof LoginResult.LoggedInResult) {
                    DebugLogger debugLogger = DebugLogger.INSTANCE;
                    debugLogger.getClass();
                    // Builds the log message only when debug logging is enabled.
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(debugLogger, LogLevel.DEBUG, null, "result " + loginResult, 8);
                    }
                    Bundle extras = authSdkActivity.getIntent().getExtras();
                    // The properties can only come from the original launch extras, so missing
                    // extras throw instead of launching a flow with no configuration.
                    if (extras == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    AuthSdkProperties properties = AuthSdkProperties.Companion.fromBundle(authSdkActivity, extras);
                    LoginResult.LoggedInResult loggedIn = (LoginResult.LoggedInResult) loginResult;
                    Uid uid = com.facebook.x_2.o(loggedIn.uid);
                    boolean forceConfirm = properties.forceConfirm;
                    String callerPackage = properties.callerPackage;
                    String callerFingerprint = properties.callerFingerprint;
                    String appIdentifier = properties.appIdentifier;
                    String clientId = properties.clientId;
                    ii.l_2.f("clientId", clientId);
                    List<String> scopes = properties.scopes;
                    ii.l_2.f("scopes", scopes);
                    String responseType = properties.responseType;
                    ii.l_2.f("responseType", responseType);
                    LoginProperties loginProperties = properties.loginProperties;
                    ii.l_2.f("loginProperties", loginProperties);
                    // Keeps the launch values but swaps in a uid derived from the logged-in
                    // result, so the sloth flow targets the account that just signed in. The same
                    // derived uid is passed to toSlothParams as well.
                    SlothParams slothParams = new AuthSdkProperties(clientId, scopes, responseType, loginProperties, forceConfirm, uid, callerPackage, callerFingerprint, appIdentifier).toSlothParams(com.facebook.x_2.o(loggedIn.uid));
                    authSdkActivity.slothLauncher.launch(slothParams);
                    return;
                }
                // Both cancellation and any other result close the activity without setting a
                // result, so the caller sees the default canceled outcome.
                if (ii.l_2.a(loginResult, LoginResult.CancelledResult.INSTANCE)) {
                    authSdkActivity.finish();
                    return;
                } else {
                    authSdkActivity.finish();
                    return;
                }
            default:
                // For example, -1 (RESULT_OK) is passed on unchanged as the activity's result
                // code, with an Intent that carries no extras.
                int intValue = ((Integer) obj).intValue();
                ii.l_2.f("<this>", this.activity);
                Intent intent = new Intent();
                Activity activity = this.activity;
                activity.setResult(intValue, intent);
                activity.finish();
                return;
        }
    }
}
