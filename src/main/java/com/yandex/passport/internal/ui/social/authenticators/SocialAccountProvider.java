package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * The social authenticator's variants (any but 0) of the merged domik/BindPhoneResultProvider.
 */
public final class SocialAccountProvider implements Callable {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public SocialAccountProvider(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call() throws InvalidTokenException, AccountsException, NetworkResponseException, IOException, JSONException {
        int variant = this.variant;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (variant) {
            default: {
                // Any non-zero variant expects a SocialAuthenticator and a String. The checked
                // exceptions declared on call come from this fetch and reach the caller.
                SocialAuthenticator authenticator = (SocialAuthenticator) receiver;
                String value = (String) argument;
                Environment environment = authenticator.authContext.coreComponent.environment;
                int uid = authenticator.uidProvider.getUid();
                return authenticator.accountFetcher.fetch(uid, environment, value);
            }
        }
    }
}
