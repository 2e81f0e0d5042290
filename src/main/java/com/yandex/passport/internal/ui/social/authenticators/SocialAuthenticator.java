/*
 * Base for social logins that end with a provider token. fetchAccount runs SocialAccountFetchTask
 * for the token in the background, sending the fetched account to onMasterAccount and any failure
 * through onFailure to onError. The constructor fixes the environment once, in authContext, from
 * the filter's primary environment, while uidProvider and accountFetcher are kept as given.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.os.Bundle;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.SocialAccountFetchTask;
import com.yandex.passport.legacy.async.AsyncTask;
import com.yandex.passport.legacy.async.CallableTask;

import org.json.JSONException;

import java.io.IOException;

/**
 * A social login that ends with a token of the provider's user: the account is fetched with it in
 * the background (domik/SocialAccountFetchTask) for the user id and environment of the login, and a
 * failure ends the login with the error.
 */
public abstract class SocialAuthenticator extends BaseSocialAuthenticator {
    public final AuthContext authContext;
    public final UidProvider uidProvider;
    public final AccountFetcher accountFetcher;

    public SocialAuthenticator(LoginProperties loginProperties, SocialConfiguration configuration, SocialAuthReporter socialReporter,
                               Bundle savedInstanceState, boolean isResumed, UidProvider uidProvider, AccountFetcher accountFetcher) {
        super(loginProperties, configuration, socialReporter, savedInstanceState, isResumed);
        // The environment is fixed here, once per authenticator, and is not read from the filter
        // again.
        this.authContext = new AuthContext(new CoreComponent(loginProperties.filter.primaryEnvironment));
        this.uidProvider = uidProvider;
        this.accountFetcher = accountFetcher;
    }

    /** Fetches the account with the provider's token; the account or the failure ends the login. */
    public final void fetchAccount(String token) {
        // The task gets this authenticator and the token, and submit takes the success and failure
        // callbacks; the handle it returns goes to addResultListener. The cast expects the task to
        // yield a PassportAccount, so any other result type fails with ClassCastException in the
        // success callback.
        addResultListener(new AsyncTask<Object>(new CallableTask<Object>(new SocialAccountFetchTask(this, token))).submit(
                account -> onMasterAccount((PassportAccount) account), this::onFailure));
    }

    /**
     * A named method so that it can be passed as this::onFailure; it forwards every failure
     * unchanged to onError.
     */
    public final void onFailure(Throwable error) {
        onError(error);
    }

    /** Where the login runs. */
    public static final class AuthContext {
        public final CoreComponent coreComponent;

        public AuthContext(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }
    }

    public static final class CoreComponent {
        public final Environment environment;

        public CoreComponent(Environment environment) {
            this.environment = environment;
        }
    }

    /** The provider's id of the user who logged in. */
    public interface UidProvider {
        int getUid();
    }

    /** The account of the provider's user, found with the provider's token. */
    public interface AccountFetcher {
        /**
         * A fetch may throw any of the five listed checked exceptions, so an implementation can
         * let token, network, I/O and JSON errors pass straight out without wrapping them.
         */
        PassportAccount fetch(int uid, Environment environment, String token)
                throws InvalidTokenException, AccountsException, NetworkResponseException, IOException, JSONException;
    }
}
