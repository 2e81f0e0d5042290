/*
 * Receives values for the suspicious-enter screen and acts on them by kind, with the target always
 * a SuspiciousEnterFragment: an emitted account closes the activity, an AuthError is logged and
 * may restart login for the current account, and a SuspiciousUrlAction opens the web view. The
 * value is cast per kind, so each consumer must be fed the type its kind expects.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.util.ValueConsumer;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.legacy.LegacyLogger;

// The suspicious-enter screen's branches of the shared authsdk consumers: 0 opens the password page
// (AuthSdkResultConsumer's default), 1 closes the screen (AuthSdkEventConsumer's 4), 2 sends an
// error to a new login (AuthSdkActionConsumer's 5).
public final class SuspiciousEnterConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    /**
     * Neither argument is checked here; a wrong target or value fails only when accept casts it.
     */
    public SuspiciousEnterConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 and any value other than 1 or 2 fall into the default branch and open the web
        // page.
        switch (kind) {
            case 1: {
                SuspiciousEnterFragment suspiciousFragment = (SuspiciousEnterFragment) target;
                PassportAccount closedAccount = (PassportAccount) value;
                int suspiciousIndex = SuspiciousEnterFragment.index;
                // The emitted account is not used; any emission just closes the hosting activity.
                suspiciousFragment.requireActivity().finish();
                return;
            }
            case 2: {
                SuspiciousEnterFragment suspiciousFragment = (SuspiciousEnterFragment) target;
                AuthError authError = (AuthError) value;
                int suspiciousIndex = SuspiciousEnterFragment.index;
                suspiciousFragment.getClass();
                // The error code is logged first, so it is recorded even when no account is
                // present.
                LegacyLogger.error("Authorize error: " + authError.errorCode);
                // The account is read from the view model's masterAccountData at the time of the
                // error, not carried with the error.
                PassportAccount account = ((SuspiciousEnterViewModel) suspiciousFragment.viewModel).masterAccountData.getValue();
                // With no current account the error is only logged and the screen stays open.
                if (account != null) {
                    LoginProperties.Builder propertiesBuilder = new LoginProperties.Builder();
                    AccountFilter.Builder filterBuilder = new AccountFilter.Builder();
                    // Only the primary environment is set on the filter, taken from the account's
                    // uid.
                    filterBuilder.setPrimaryEnvironment(account.getUid().environment);
                    propertiesBuilder.setFilter(filterBuilder.build());
                    propertiesBuilder.source = "passport/suspicious_enter";
                    // The new login flow stays on the same environment and preselects the same
                    // account before this screen is closed.
                    propertiesBuilder.selectAccount(account.getUid());
                    // The built properties carry the environment filter, source and selected
                    // account into the router's login intent.
                    LoginProperties loginProperties = propertiesBuilder.build();
                    int routerIndex = GlobalRouterActivity.index;
                    // The login starts before this screen finishes, so the user moves straight
                    // from the warning to the login.
                    suspiciousFragment.startActivity(GlobalRouterActivity.RouterIntents.createLoginIntent(suspiciousFragment.requireContext(), loginProperties, true, null, null));
                    suspiciousFragment.requireActivity().finish();
                    return;
                }
                return;
            }
            default: {
                SuspiciousEnterFragment suspiciousFragment = (SuspiciousEnterFragment) target;
                SuspiciousUrlAction request = (SuspiciousUrlAction) value;
                int suspiciousIndex = SuspiciousEnterFragment.index;
                suspiciousFragment.getClass();
                // Environment, url and return url all come from the emitted action; the bundle
                // passes the url under "url" and the return url under "return_url".
                Environment environment = request.environment;
                FragmentActivity activity = suspiciousFragment.requireActivity();
                ThemeMode themeMode = ThemeMode.LIGHT;
                String url = request.url;
                ii.l_2.f("url", url);
                Uri returnUrl = request.returnUrl;
                ii.l_2.f("returnUrl", returnUrl);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putParcelable("return_url", returnUrl);
                // Request code 1 is what the fragment's result handling must match; the web view
                // always opens in the light theme here.
                suspiciousFragment.startActivityForResult(WebViewActivity.createIntent(environment, activity, themeMode, 11, bundle), 1);
            }
        }
    }
}
