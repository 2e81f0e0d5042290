/*
 * Runs a single activity-for-result step on top of a master-account authenticator. onStart builds
 * an IntentFactory tagged with request code 106 and starts it, and onActivityResult matches that
 * same code to finish either with the master account (RESULT_OK) or through onSuccess().
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.IntentFactory;

import functions.SwitchFunction;

public final class ActivityResultAuthenticator extends MasterAccountAuthenticator {

    public ActivityResultAuthenticator(LoginProperties loginProperties, SocialConfiguration configuration,
            SocialAuthReporter socialReporter, PassportAccount masterAccount,
            Bundle savedState) {
        super(loginProperties, configuration, socialReporter, masterAccount, savedState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This must match the request code given to the IntentFactory in onStart. Results for any
        // other code are left to the superclass call above.
        if (requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                completeWithMasterAccount();
            } else {
                // A cancelled or other non-OK result ends here through onSuccess(), not through an
                // error path.
                onSuccess();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final IntentFactory intentFactory = new IntentFactory(
                new SwitchFunction(8, this),
                106
        );
        startForResult(intentFactory);
    }
}
