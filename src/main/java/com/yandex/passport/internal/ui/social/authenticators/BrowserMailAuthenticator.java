/*
 * Signs in a mail account through a browser page. onStart launches the intent from
 * clientChooser.createMailAuthIntent under request code 101, and onActivityResult reads a task_id
 * query parameter from the returned URI. A non-OK result or missing data goes to the cancel path,
 * and a missing task_id is reported as an error. Otherwise LoginController.authorizeByMailTaskId
 * exchanges the task id in an AsyncTask against the backend client for the primary environment,
 * and the account or failure flows to onMasterAccount or onError.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.legacy.async.AsyncTask;
import com.yandex.passport.legacy.async.CallableTask;

/**
 * Mail authorization in the browser.
 */
public final class BrowserMailAuthenticator extends BaseSocialAuthenticator {

    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final LoginController account;

    public BrowserMailAuthenticator(
            LoginProperties loginProperties,
            @NonNull SocialConfiguration configuration,
            @NonNull LoginController account,
            @NonNull ClientChooser clientChooser,
            @NonNull SocialAuthReporter socialReporter,
            Bundle savedInstanceState,
            boolean isResumed) {
        super(loginProperties, configuration, socialReporter, savedInstanceState, isResumed);
        this.account = account;
        this.clientChooser = clientChooser;
    }

    @Override
    public String getSocialAuthMethod() {
        return "browser_mail";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are logged by super but otherwise ignored; 101 matches
        // the code given in onStart.
        if (requestCode != 101) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            onSuccess();
        } else {
            // Expects the returned intent to carry a URI whenever data is non-null.
            String taskId = data.getData().getQueryParameter("task_id");
            if (taskId == null) {
                onError(new RuntimeException("task_id not found"));
            } else {
                // The submitted task is registered through addResultListener, with this object's
                // own onMasterAccount and onError as the success and failure callbacks.
                addResultListener(
                        new AsyncTask<>(new CallableTask<>(() -> account.authorizeByMailTaskId(
                                clientChooser.getBackendClient(loginProperties.filter.primaryEnvironment), taskId))).submit(
                                this::onMasterAccount,
                                this::onError)
                );
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart runs first, so the attempt is reported before the show-activity event from
        // startForResult.
        startForResult(new IntentFactory(
                context -> clientChooser.createMailAuthIntent(context, loginProperties),
                101));
    }

}
