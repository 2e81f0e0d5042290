/*
 * Signs in a mail account through a native OAuth intent supplied by the caller; onStart launches
 * authIntent unchanged under request code 102. On RESULT_OK, NativeOauthCallable exchanges the
 * returned "social-token" extra and optional "application-id" in an AsyncTask, and the result goes
 * to onMasterAccount or onError. Result code 100 posts false to finishEvent. Other codes become an
 * error when the intent carries an "exception" extra, and take the cancel path otherwise.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.interaction.NativeOauthCallable;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.legacy.async.AsyncTask;
import com.yandex.passport.legacy.async.CallableTask;

public final class NativeMailOauthAuthenticator extends BaseSocialAuthenticator {

    public final Intent authIntent;
    public final LoginController account;

    public NativeMailOauthAuthenticator(
            Intent authIntent,
            LoginProperties loginProperties,
            SocialConfiguration configuration,
            LoginController account,
            SocialAuthReporter socialReporter,
            Bundle savedInstanceState,
            boolean isResumed) {
        super(loginProperties, configuration, socialReporter, savedInstanceState, isResumed);
        this.authIntent = authIntent;
        this.account = account;
    }

    @Override
    public String getSocialAuthMethod() {
        return "native_mail_oauth";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 102) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                onError(new RuntimeException("Intent data null"));
                return;
            }
            // Missing data and a missing token both end in onError and return early, before any
            // task is started.
            String token = data.getStringExtra("social-token");
            if (token == null) {
                onError(new RuntimeException("Social token null"));
                return;
            }
            // application-id may be null; it is passed to NativeOauthCallable as is.
            addResultListener(new AsyncTask<>(new CallableTask<>(new NativeOauthCallable(this, token, data.getStringExtra("application-id")))).submit(
                    this::onMasterAccount,
                    this::onError)
            );
        } else if (resultCode == 100) {
            // This posts false rather than the cancel path's true and reports no CANCEL event, so
            // observers get a distinct finish value.
            finishEvent.postValue(Boolean.FALSE);
        } else if (data == null || data.getSerializableExtra("exception") == null) {
            onSuccess();
        } else {
            // The extra is cast to Throwable, so it must hold a serialized throwable.
            onError((Throwable) data.getSerializableExtra("exception"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startForResult(new IntentFactory(context -> authIntent, 102));
    }
}
