// Stands for the account module's helper that turns a login result into the activity result LoginResult.LoginResultParser reads back.
package intents;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.internal.entities.Uid;

public final class IntentCreator {
    private IntentCreator() {
    }

    public static ActivityResult createResultIntent(LoginResult result) {
        if (result instanceof LoginResult.LoggedInResult) {
            LoginResult.LoggedInResult loggedIn = (LoginResult.LoggedInResult) result;
            Uid uid = Uid.Factory.from(loggedIn.uid);
            Intent intent = new Intent()
                    .putExtra("passport-login-result-environment", uid.environment.id)
                    .putExtra("passport-login-result-uid", uid.value)
                    .putExtra("passport-login-action", loggedIn.loginAction - 1)
                    .putExtra("passport-login-additional-action", loggedIn.additionalActionResponse)
                    .putExtra("passport-account", loggedIn.passportAccount);
            if (loggedIn.paymentAuthArguments != null) {
                intent.putExtra("payment-arguments", loggedIn.paymentAuthArguments);
            }
            if (loggedIn.phoneNumber != null) {
                intent.putExtra("phone-number", loggedIn.phoneNumber);
            }
            return new ActivityResult(-1, intent);
        }
        if (result instanceof LoginResult.CancelledResult) {
            return new ActivityResult(0, null);
        }
        if (result instanceof LoginResult.DismissedResult) {
            return new ActivityResult(6, null);
        }
        if (result instanceof LoginResult.OpenUrlResult) {
            LoginResult.OpenUrlResult openUrl = (LoginResult.OpenUrlResult) result;
            return new ActivityResult(42, new Intent().putExtra("passport-result-url", openUrl.url)
                    .putExtra("passport-result-purpose", openUrl.purpose));
        }
        return new ActivityResult(13, new Intent().putExtra("exception", ((LoginResult.FailedResult) result).throwable));
    }
}
