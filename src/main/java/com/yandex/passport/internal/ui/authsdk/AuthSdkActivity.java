package com.yandex.passport.internal.ui.authsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.LoginRouterViewModel;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity;
import com.yandex.passport.sloth.data.SlothParams;

/**
 * The auth SDK entry the global router opens: it asks the web auth-SDK screen for the client's
 * token for the chosen account (logging in first when none is chosen) and hands its result back.
 */
public class AuthSdkActivity extends AppCompatActivity {
    public static final int companionMarker = 0;
    public static final int index = 0;

    public AuthSdkViewModel commonViewModel;

    public final ActivityResultLauncher<SlothParams> slothLauncher =
            registerForActivityResult(new AuthSdkSlothActivity.a_2(), new AuthSdkLoginResultCallback(this, 0));

    public final ActivityResultLauncher<LoginProperties> loginLauncher =
            registerForActivityResult(new ActivityResultContract<LoginProperties, LoginResult>() {
                @Override
                public Intent createIntent(Context context, LoginProperties input) {
                    return new LoginRouterViewModel.LoginContract().createIntent(context, input);
                }

                @Override
                public LoginResult parseResult(int resultCode, Intent intent) {
                    return LoginResult.LoginResultParser.fromIntent(intent, resultCode);
                }
            }, new AuthSdkFinishCallback(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonViewModel = new ViewModelProvider(this).get(AuthSdkViewModel.class);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                throw new IllegalStateException("Required value was null.");
            }
            openAuthSdk(AuthSdkProperties.Companion.fromBundle(this, extras));
        }
    }

    public void openAuthSdk(AuthSdkProperties properties) {
        if (properties.uid == null) {
            loginLauncher.launch(properties.loginProperties);
        } else {
            slothLauncher.launch(properties.toSlothParams(properties.uid));
        }
    }

    /** Kind 2 ends with [error] as a failure (result code 13, as LoginResult reads it); kind 1 with [uid]. */
    public static void finishWithResult(AuthSdkActivity activity, Throwable error, Uid uid, int kind) {
        Intent intent = new Intent();
        if (kind == 2) {
            intent.putExtra("exception", error);
            activity.setResult(13, intent);
        } else {
            intent.putExtras(uid.toBundle());
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
