/*
 * Handles two social sign-in callbacks on a target cast per call. accept handles a failure: kind 2
 * logs and reports a failed social bind, then closes the activity; any other kind hands the
 * throwable to the SocialAuthenticator target. apply builds the browser intent that starts social
 * sign-in. It appends the start path, client consumer, provider, return url and a code challenge
 * to the frontend url.
 */
package app.runnables;

import android.content.Context;
import android.net.Uri;

import checks.NullChecks;

import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.ui.SocialBindActivity;
import com.yandex.passport.internal.ui.browser.BrowserUtil;
import com.yandex.passport.internal.ui.social.authenticators.BrowserSocialAuthenticator;
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticator;
import com.yandex.passport.legacy.LegacyLogger;
import com.yandex.passport.legacy.async.ResultCallback;
import com.yandex.passport.legacy.async.ThrowingFunction;

/**
 * The social-login cases of the merged MultiCallback, moved out: kind picks the behaviour, and
 * target's type must match.
 */
public final class SocialCallback implements ResultCallback, ThrowingFunction {
    public final int kind;
    public final Object target;

    public SocialCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                SocialBindActivity socialBindActivity = (SocialBindActivity) this.target;
                Throwable throwable = (Throwable) obj;
                int i = SocialBindActivity.index;
                socialBindActivity.getClass();
                LegacyLogger.error("Error getting master token on binding social to passport account", throwable);
                socialBindActivity.eventReporter.reportBindError(SocialConfiguration.SocialConfigurationFactory.create(socialBindActivity.bindProperties.socialType, null), throwable);
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the bind as
                // cancelled when the activity finishes.
                socialBindActivity.setResult(0);
                socialBindActivity.finish();
                return;
            // Any kind other than 2 treats target as a SocialAuthenticator and hands the failure
            // to it.
            default:
                ((SocialAuthenticator) this.target).onFailure((Throwable) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
                // apply does not read kind: whatever the kind, target must be a
                // BrowserSocialAuthenticator and obj a Context, or the casts throw
                // ClassCastException.
                BrowserSocialAuthenticator authenticator = (BrowserSocialAuthenticator) this.target;
                Context context2 = (Context) obj;
                NullChecks.checkParameter("this$0", authenticator);
                // The primary environment chooses the browser client, and so the frontend url,
                // credentials and device id provider used below.
                Environment environment = authenticator.properties.filter.primaryEnvironment;
                BrowserClient client = authenticator.clientChooser.getBrowserClient(environment);
                String providerCode = authenticator.socialConfiguration.getProviderCode();
                NullChecks.checkNotNull(context2);
                String returnUrl = BrowserUtil.getReturnUrl(context2);
                String codeVerifier = authenticator.codeVerifier;
                // A code verifier must exist before building the request; the challenge sent is
                // derived from it with method S256.
                NullChecks.checkNotNull(codeVerifier);
                // Only the hashed challenge goes into the url; the verifier itself stays in the
                // authenticator.
                String codeChallenge = com.yandex.passport.internal.util.Sha256Base64Hasher.hash(codeVerifier);
                Uri.Builder buildUpon = Url.toUri(client.frontendUrl()).buildUpon();
                // appendEncodedPath adds the path without encoding, while appendQueryParameter
                // encodes each key and value. Parameters appear in call order: the fixed ones
                // first, then the optional device_id and application.
                Uri.Builder appendQueryParameter = buildUpon.appendEncodedPath("auth/social/start").appendQueryParameter("consumer", client.credentials.getConsumer()).appendQueryParameter("provider", providerCode).appendQueryParameter("retpath", returnUrl).appendQueryParameter("code_challenge", codeChallenge).appendQueryParameter("place", "query").appendQueryParameter("display", "touch").appendQueryParameter("code_challenge_method", "S256").appendQueryParameter("passthrough_errors", "UserDeniedError");
                String deviceId = client.deviceIdProvider.getDeviceId();
                // device_id and application are added only when present, so the URL omits them
                // rather than sending empty values.
                if (deviceId != null) {
                    appendQueryParameter.appendQueryParameter("device_id", deviceId);
                }
                String applicationName = authenticator.applicationName;
                if (applicationName != null) {
                    appendQueryParameter.appendQueryParameter("application", applicationName);
                }
                // The string comes from buildUpon, which shares state with appendQueryParameter,
                // so the appended parameters are included.
                String url = buildUpon.toString();
                NullChecks.checkExpression("frontendBaseUrl\n        \u2026}\n            .toString()", url);
                // Parsing the built string again gives the Uri handed to the intent.
                Uri parse = Uri.parse(url);
                NullChecks.checkExpression("parse(url)", parse);
                return BrowserUtil.createIntent(context2, parse, null, false);
    }
}
