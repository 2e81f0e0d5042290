/*
 * Signs in to a mail account through a separate activity and maps its result back to an existing
 * local account. onStart starts an IntentFactory with request code 103. For that code and
 * RESULT_OK, onActivityResult reads a Uid from the returned extras, looks it up in the accounts
 * fetched by accountsRetriever, and passes any match to onMasterAccount. Missing intent data or
 * extras are reported through onError, and a non-OK result goes to onSuccess.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.interaction.InteractionLambda;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.IntentFactory;

public final class NativeMailPasswordAuthenticator extends BaseSocialAuthenticator {
    public final AccountsRetriever accountsRetriever;
    public final PassportAccount masterAccount;

    public NativeMailPasswordAuthenticator(
            LoginProperties loginProperties,
            SocialConfiguration configuration,
            final AccountsRetriever accountsRetriever,
            PassportAccount masterAccount,
            SocialAuthReporter socialReporter,
            Bundle savedState,
            boolean isResumed) {
        super(loginProperties, configuration, socialReporter, savedState, isResumed);
        this.accountsRetriever = accountsRetriever;
        this.masterAccount = masterAccount;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 103 is the request code used in onStart()
        if (requestCode == 103) {
            // -1 is Activity.RESULT_OK; any other code, including cancellation, falls to the else
            // branch.
            if (resultCode == -1) {
                if (data == null) {
                    onError(new RuntimeException("Intent data null"));
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras == null) {
                    onError(new RuntimeException("No extras in bundle"));
                    return;
                }
                Uid uid = Uid.Companion.fromBundle(extras);
                // The account list is read fresh each time a result arrives. If the Uid matches no
                // account, this method reports nothing and calls no further callback.
                PassportAccount account = accountsRetriever.retrieve()
                        .findAccount(uid);
                if (account != null) {
                    onMasterAccount(account);
                }
            } else {
                onSuccess();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final IntentFactory intentFactory = new IntentFactory(new InteractionLambda(4, this), 103);
        startForResult(intentFactory);
    }

    @Override
    public final String getSocialAuthMethod() {
        return "native_mail_password";
    }
}
