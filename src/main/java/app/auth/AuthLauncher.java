/*
 * Contract for a login flow: build a login intent, read a request id back from a result intent,
 * obtain a token fetcher for the production or test environment, and clear a stored account.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public interface AuthLauncher {
    TokenRequestFunction fetchAuthResult(Context context, boolean testEnvironment);

    Intent createLoginIntent(FragmentActivity activity, String firstText, String secondText, String thirdText, String fourthText, boolean testEnvironment);

    long extractRequestId(Intent intent);

    void clearAccount(Context context, String encryptedId);
}
