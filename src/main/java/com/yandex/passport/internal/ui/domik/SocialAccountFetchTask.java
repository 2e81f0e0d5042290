/*
 * Resolves an account on demand as a Callable. On each call, the stored receiver is read as a
 * SocialAuthenticator and the argument as a String. Then the authenticator's account fetcher is
 * asked for the account of the uid it currently holds, in the environment of its core component.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticator;
import java.io.IOException;
import java.util.concurrent.Callable;
import org.json.JSONException;

/**
 * The social authenticator's branch (variant other than 0) moved out of the merged
 * BindPhoneResultProvider: fetches the account for the authenticator's uid.
 */
public final class SocialAccountFetchTask implements Callable {
    /**
     * Both fields are cast only inside call, so a wrong type fails there with a ClassCastException
     * rather than at construction.
     */
    public final Object receiver;
    public final Object argument;

    public SocialAccountFetchTask(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InvalidTokenException, AccountsException, NetworkResponseException, IOException, JSONException {
        Object argument = this.argument;
        Object receiver = this.receiver;
                // Any non-zero variant expects a SocialAuthenticator and a String. The checked
                // exceptions declared on call come from this fetch and reach the caller.
                SocialAuthenticator authenticator = (SocialAuthenticator) receiver;
                String value = (String) argument;
                Environment environment = authenticator.authContext.coreComponent.environment;
                // The uid is read when the task runs, not when it is built, so it is whatever the
                // provider returns at call time.
                int uid = authenticator.uidProvider.getUid();
                return authenticator.accountFetcher.fetch(uid, environment, value);
    }
}
