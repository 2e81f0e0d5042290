/*
 * Re-links a social profile by opening clientChooser.createRelinkIntent for the stored master
 * account's uid under request code 107. Only the result code matters: RESULT_OK completes with the
 * existing account, anything else takes the cancel path, and the returned intent is never read.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.util.CodeChallengeUtils;

/**
 * Re-links a social profile to an existing master account.
 */
public final class RelinkSocialAuthenticator extends MasterAccountAuthenticator {

    @NonNull
    public final ClientChooser clientChooser;

    public RelinkSocialAuthenticator(
            @NonNull LoginProperties loginProperties,
            @NonNull SocialConfiguration socialConfiguration,
            @NonNull ClientChooser clientChooser,
            @NonNull SocialAuthReporter socialReporter,
            @NonNull PassportAccount account,
            Bundle savedInstanceState) {
        super(loginProperties, socialConfiguration, socialReporter, account, savedInstanceState);
        this.clientChooser = clientChooser;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 matches the code passed to startForResult below; super has already logged the
        // result.
        if (requestCode != 107) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            completeWithMasterAccount();
        } else {
            onSuccess();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh token is generated on each start and passed to the relink intent as the CSRF
        // value. It lives only in this lambda and is not saved to state.
        String csrfToken = CodeChallengeUtils.generate();
        startForResult(new IntentFactory(
                context -> clientChooser.createRelinkIntent(
                        context, masterAccount.getUid(), csrfToken, configuration, loginProperties),
                107));
    }
}
