/*
 * Entry screen of the auth SDK request. onCreate binds the activity-scoped AuthSdkViewModel and
 * observes its result and progress, then, on first creation only, reads AuthSdkProperties from the
 * intent extras and passes them to openAuthSdk. openAuthSdk takes one of three paths: the native
 * consent fragment when the web feature is off, the login contract when no account is chosen, or
 * the web screen for the chosen uid. finishWithResult sets the activity result and closes the
 * activity.
 */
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
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.LoginRouterViewModel;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity;
import com.yandex.passport.sloth.data.SlothParams;

/**
 * The auth SDK entry the global router opens: it asks the web auth-SDK screen for the client's
 * token for the chosen account (logging in first when none is chosen), or the native consent
 * screen where the web flow is switched off, and hands its result back.
 */
public class AuthSdkActivity extends AppCompatActivity {
    public static final int companionMarker = 0;
    public static final int index = 0;

    /**
     * Assigned in onCreate before anything observes it. The fragment gets this same instance from
     * the activity's ViewModelProvider, so what it posts reaches the observers registered here.
     */
    public AuthSdkViewModel commonViewModel;

    /**
     * Both launchers are registered as field initializers, because the activity result API
     * requires registration before the activity reaches STARTED.
     */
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
        commonViewModel.resultLiveData.observe(this, new AuthSdkResultConsumer(0, this));
        commonViewModel.progressLiveData.observe(this, new AuthSdkEventConsumer(0, this));
        // A non-null bundle means the activity was recreated. The fragment manager restores the
        // fragment and a pending launcher result is still delivered, so opening again would start
        // a second flow.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                throw new IllegalStateException("Required value was null.");
            }
            openAuthSdk(AuthSdkProperties.Companion.fromBundle(this, extras));
        }
    }

    public void openAuthSdk(AuthSdkProperties properties) {
        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
        // The feature switch is checked first, so with the web flow off the native screen runs
        // even when a uid is already given.
        if (!component.getFeatures().sloth.isEnabled()) {
            showNativeConsent(properties, component.getFlagRepository().get(ZentavioFlags.newDesignOn));
            return;
        }
        // With no chosen account, login runs first, and its result is handled by
        // AuthSdkFinishCallback.
        if (properties.uid == null) {
            loginLauncher.launch(properties.loginProperties);
        } else {
            slothLauncher.launch(properties.toSlothParams(properties.uid));
        }
    }

    /**
     * Without the web flow the native consent screen asks: it picks or logs in the account itself
     * and hands its token, or the user's refusal, to the common view model.
     */
    public void showNativeConsent(AuthSdkProperties properties, boolean newDesign) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("auth_sdk_properties", properties);
        arguments.putBoolean("new_design_on", newDesign);
        AuthSdkFragment fragment = new AuthSdkFragment();
        fragment.setArguments(arguments);
        // Replacing into android.R.id.content lets the fragment fill the activity without a layout
        // of its own.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** Kind 2 ends with [error] as a failure (result code 13, as LoginResult reads it); kind 1 with [uid]. */
    public static void finishWithResult(AuthSdkActivity activity, Throwable error, Uid uid, int kind) {
        Intent intent = new Intent();
        // Every kind other than 2 takes the success branch, which needs a non-null uid.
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
