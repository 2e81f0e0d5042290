/*
 * Shared analytics and result handling for social login authenticators. Each callback first
 * reports an analytics event tagged with a subtype derived from the social configuration, then
 * pushes the outcome into a live-data field inherited from BaseSocialAuthenticator2. Subclasses
 * supply getSocialAuthMethod and call startForResult to launch a screen. They then route the
 * returned result to onSuccess (cancel), onMasterAccount or onError. onStart reports the attempt
 * along with isResumed, and onActivityResult logs every result before subclasses filter it by
 * request code.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsSubtypes;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.IntentFactory;

public abstract class BaseSocialAuthenticator extends BaseSocialAuthenticator2 {

    public BaseSocialAuthenticator(
            LoginProperties loginProperties,
            SocialConfiguration configuration,
            SocialAuthReporter socialReporter,
            Bundle savedInstanceState,
            boolean isResumed) {
        super(loginProperties, configuration, socialReporter, savedInstanceState, isResumed);
    }

    /**
     * Short tag for the concrete login route; onStart reports it, and it is added as "method" to
     * the social success event.
     */
    public abstract String getSocialAuthMethod();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        androidx.collection.ArrayMap<String, String> extras = new androidx.collection.ArrayMap<>();
        // The subtype comes from the provider code, with the second argument true for any
        // configuration whose type is not SOCIAL; every event in this class repeats the same
        // expression.
        extras.put("subtype", AnalyticsSubtypes.Companion.getSubtype(
                configuration.getProviderCode(), configuration.type != SocialConfiguration.SocialConfigurationType.SOCIAL));
        extras.put("request_code", Integer.toString(requestCode));
        extras.put("result_code", Integer.toString(resultCode));
        // This event is logged for every request code, including codes the subclass later ignores,
        // which is why subclasses call super before filtering.
        socialReporter.reportEvent(AnalyticsEvent.AuthEvent.SocialAuthEvent.ACTIVITY_RESULT, extras);
    }

    @Override
    public void onStart() {
        socialReporter.reportSocialAuth(configuration, isResumed, getSocialAuthMethod());
    }

    /**
     * Despite the name, this is the user-cancelled path: it reports CANCEL, shows progress and
     * ends the flow through the finish event.
     */
    public final void onSuccess() {
        androidx.collection.ArrayMap<String, String> extras = new androidx.collection.ArrayMap<>();
        extras.put("subtype", AnalyticsSubtypes.Companion.getSubtype(
                configuration.getProviderCode(), configuration.type != SocialConfiguration.SocialConfigurationType.SOCIAL));
        socialReporter.reportEvent(AnalyticsEvent.AuthEvent.SocialAuthEvent.CANCEL, extras);
        progressLiveData.setValue(Boolean.TRUE);
        finishEvent.setValue(Boolean.TRUE);
    }

    public final void onMasterAccount(PassportAccount account) {
        // Two events are reported in order: AUTH_SUCCESS for the login itself, then the social
        // SUCCESS event; the account is published only after both.
        androidx.collection.ArrayMap<String, String> loginExtras = new androidx.collection.ArrayMap<>();
        // Account types 6 and 12 take their subtype from the provider code
        String loginSubtype = account.getAccountType() == com.yandex.passport.api.AccountType.SOCIAL
                ? AnalyticsSubtypes.socialSubtypes.get(account.getSocialProviderType())
                : account.getAccountType() == com.yandex.passport.api.AccountType.MAILISH
                        ? AnalyticsSubtypes.mailishSubtypes.get(account.getSocialProviderType())
                        : "login";
        loginExtras.put("fromLoginSDK", "false");
        loginExtras.put("subtype", loginSubtype);
        loginExtras.put("uid", String.valueOf(account.getUid().value));
        socialReporter.reportEvent(AnalyticsEvent.AuthEvent.AUTH_SUCCESS, loginExtras);
        String socialAuthMethod = getSocialAuthMethod();
        androidx.collection.ArrayMap<String, String> socialExtras = new androidx.collection.ArrayMap<>();
        socialExtras.put("subtype", AnalyticsSubtypes.Companion.getSubtype(
                configuration.getProviderCode(), configuration.type != SocialConfiguration.SocialConfigurationType.SOCIAL));
        socialExtras.put("uid", String.valueOf(account.getUid().value));
        // relogin is added only when the flow was resumed; otherwise the key is absent rather than
        // set to "false".
        if (isResumed) {
            socialExtras.put("relogin", "true");
        }
        socialExtras.put("method", socialAuthMethod);
        socialReporter.reportEvent(AnalyticsEvent.AuthEvent.SocialAuthEvent.SUCCESS, socialExtras);
        // Publishing last means observers of masterAccountLiveData see the account only after both
        // reportEvent calls have returned.
        masterAccountLiveData.setValue(account);
    }

    public final void onError(Throwable error) {
        androidx.collection.ArrayMap<String, String> extras = new androidx.collection.ArrayMap<>();
        extras.put("subtype", AnalyticsSubtypes.Companion.getSubtype(
                configuration.getProviderCode(), configuration.type != SocialConfiguration.SocialConfigurationType.SOCIAL));
        // The full stack trace text goes into the event, not just the exception message.
        extras.put("error", Log.getStackTraceString(error));
        socialReporter.reportEvent(AnalyticsEvent.AuthEvent.SocialAuthEvent.FAILED, extras);
        // errorMapper turns the throwable into an AuthError, which the UI receives through
        // authErrorEvent.
        AuthError authError = errorMapper.toAuthError(error);
        authErrorEvent.setValue(authError);
    }

    public final void startForResult(IntentFactory factory) {
        androidx.collection.ArrayMap<String, String> extras = new androidx.collection.ArrayMap<>();
        extras.put("subtype", AnalyticsSubtypes.Companion.getSubtype(
                configuration.getProviderCode(), configuration.type != SocialConfiguration.SocialConfigurationType.SOCIAL));
        extras.put("request_code", Integer.toString(factory.requestCode));
        socialReporter.reportEvent(AnalyticsEvent.AuthEvent.SocialAuthEvent.SHOW_ACTIVITY, extras);
        // The factory is not started here; it is handed to observers of showDialogEvent. The
        // requestCode logged above is the one subclasses check in onActivityResult.
        showDialogEvent.setValue(factory);
    }
}
