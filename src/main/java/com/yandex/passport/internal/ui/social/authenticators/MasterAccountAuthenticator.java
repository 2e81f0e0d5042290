/*
 * Base for social flows that act on an already signed-in master account instead of logging in. It
 * reports SocialBindingEvent analytics with extras from SocialAuthReporter.buildSocialExtras and
 * publishes outcomes through the same live-data fields as the login base. The constructor always
 * passes false for isResumed and stores the account's master token. Subclasses launch a screen
 * with startForResult, then route the result to completeWithMasterAccount, onSuccess (cancel) or
 * onError. completeWithMasterAccount publishes the stored account, not one taken from the result.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.util.ValueLiveData;

public abstract class MasterAccountAuthenticator extends BaseSocialAuthenticator2 {

    public final PassportAccount masterAccount;
    public final MasterToken uid;

    public MasterAccountAuthenticator(
            LoginProperties loginProperties,
            SocialConfiguration configuration,
            SocialAuthReporter socialReporter,
            PassportAccount masterAccount,
            Bundle savedInstanceState) {
        // isResumed is fixed to false for every subclass.
        super(loginProperties, configuration, socialReporter, savedInstanceState, false);
        new ValueLiveData<>();
        this.masterAccount = masterAccount;
        this.uid = masterAccount.getMasterToken();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // As in the login base, this is logged for every request code before subclasses filter.
        androidx.collection.ArrayMap<String, String> extras = SocialAuthReporter.buildSocialExtras(configuration);
        extras.put("request_code", Integer.toString(requestCode));
        extras.put("result_code", Integer.toString(resultCode));
        socialReporter.reportEvent(AnalyticsEvent.SocialBindingEvent.ACTIVITY_RESULT, extras);
    }

    @Override
    public void onStart() {
        socialReporter.reportEvent(AnalyticsEvent.SocialBindingEvent.TRY, SocialAuthReporter.buildSocialExtras(configuration));
    }

    /**
     * Cancel path: reports CANCEL, sets progress to true and ends the flow through the finish
     * event, the same as the login base.
     */
    public final void onSuccess() {
        socialReporter.reportEvent(AnalyticsEvent.SocialBindingEvent.CANCEL, SocialAuthReporter.buildSocialExtras(configuration));
        progressLiveData.setValue(Boolean.TRUE);
        finishEvent.setValue(Boolean.TRUE);
    }

    public final void completeWithMasterAccount() {
        androidx.collection.ArrayMap<String, String> extras = SocialAuthReporter.buildSocialExtras(configuration);
        extras.put("uid", String.valueOf(masterAccount.getUid().value));
        socialReporter.reportEvent(AnalyticsEvent.SocialBindingEvent.SUCCESS, extras);
        // No lookup happens here; the account given at construction is reported and published as
        // the result.
        masterAccountLiveData.setValue(masterAccount);
    }

    public final void onError(Throwable error) {
        // Here reportSocialError builds the error event's extras, instead of this method building
        // them as the login base does.
        socialReporter.reportSocialError(configuration, error);
        AuthError authError = errorMapper.toAuthError(error);
        authErrorEvent.setValue(authError);
    }

    public final void startForResult(IntentFactory factory) {
        androidx.collection.ArrayMap<String, String> extras = SocialAuthReporter.buildSocialExtras(configuration);
        extras.put("request_code", Integer.toString(factory.requestCode));
        socialReporter.reportEvent(AnalyticsEvent.SocialBindingEvent.SHOW_ACTIVITY, extras);
        // Observers of showDialogEvent build the intent from the factory; its requestCode is what
        // subclasses compare in onActivityResult.
        showDialogEvent.setValue(factory);
    }
}
