/*
 * Delivers a value produced for a screen back into that screen. The kind picks the screen, and
 * both the stored target and the incoming value are cast to the types that kind expects. For SAML
 * single sign-on it loads the success URL into the web view, or logs the failure and goes back.
 * For the mail IMAP screen it tracks a relogin event, then finishes the activity with the login
 * and provider configuration as its result. Kinds other than 3 and 4 have no case, so the value is
 * dropped.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import com.yandex.passport.R;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.PassportDialogBuilder;
import com.yandex.passport.internal.ui.domik.samlsso.SamlSsoFragment;
import com.yandex.passport.internal.ui.domik.samlsso.SamlSsoResult;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity;
import com.yandex.passport.internal.ui.social.gimap.MailProviderConfiguration;
import com.yandex.passport.internal.ui.util.ValueConsumer;

// The other screens' kinds of the shared authsdk AuthSdkActionConsumer (3 and 4; the suspicious-enter 5 is ui/suspicious/SuspiciousEnterConsumer, the TV error default ui/tv/TvErrorConsumer).
public final class ScreensActionConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public ScreensActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                SamlSsoFragment samlSsoFragment = (SamlSsoFragment) target;
                SamlSsoResult samlSsoResult = (SamlSsoResult) value;
                int samlIndex = SamlSsoFragment.index;
                ii.l_2.f("this$0", samlSsoFragment);
                ii.l_2.f("authResult", samlSsoResult);
                // The result has two subtypes; any other subtype is ignored without action.
                if (samlSsoResult instanceof SamlSsoResult.Success) {
                    WebView webView = samlSsoFragment.webview;
                    if (webView != null) {
                        // The URI is converted to its string form because WebView.loadUrl takes a
                        // string.
                        webView.loadUrl(((SamlSsoResult.Success) samlSsoResult).uri.toString());
                        return;
                    } else {
                        ii.l_2.m("webview");
                        // A success that arrives before the web view exists throws here.
                        throw null;
                    }
                } else if (samlSsoResult instanceof SamlSsoResult.Failure) {
                    d4.c_2 logger = d4.c_2.a;
                    logger.getClass();
                    // The failure reason is logged only when logging is enabled; navigating back
                    // happens either way.
                    if (d4.c_2.b()) {
                        d4.c_2.d(logger, d4.d_2.ERROR, null, ((SamlSsoResult.Failure) samlSsoResult).reason, 8);
                    }
                    // requireActivity throws IllegalStateException if the fragment is already
                    // detached when the failure arrives.
                    samlSsoFragment.requireActivity().onBackPressed();
                    return;
                } else {
                    return;
                }
            case 4:
                MailGIMAPActivity mailGIMAPActivity = (MailGIMAPActivity) target;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) value;
                int mailIndex = MailGIMAPActivity.index;
                // These getClass calls dereference the activity, the login and the configuration.
                // A null in either half of the pair throws NullPointerException before anything is
                // tracked.
                mailGIMAPActivity.getClass();
                String login = (String) pair.first;
                login.getClass();
                MailProviderConfiguration configuration = (MailProviderConfiguration) pair.second;
                configuration.getClass();
                EventReporter2 eventReporter = mailGIMAPActivity.eventReporter;
                // The analytics map is built from the activity's event reporter; the provider code
                // is then added under "provider_code".
                androidx.collection.ArrayMap params = AnalyticsUtils.newParams(eventReporter);
                params.put("provider_code", configuration.providerCode);
                AnalyticsEvent.AuthEvent.SocialAuthEvent.GimapEvent reloginEvent = AnalyticsEvent.AuthEvent.SocialAuthEvent.GimapEvent.RELOGIN;
                // The relogin event is tracked before the result is set, so it is recorded even
                // though the activity finishes right after.
                eventReporter.analyticsTracker.trackEvent(reloginEvent, params);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The login goes under "authAccount" and the configuration is serialized, so the
                // caller can start the relogin with this provider.
                bundle.putString("authAccount", login);
                bundle.putSerializable("configuration_to_relogin_with", configuration);
                intent.putExtras(bundle);
                // -1 is Activity.RESULT_OK. setResult must come before finish for the caller to
                // receive this intent.
                mailGIMAPActivity.setResult(-1, intent);
                mailGIMAPActivity.finish();
                return;
        }
    }
}
