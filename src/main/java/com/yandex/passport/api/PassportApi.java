package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.MessageOnlyException;
import com.yandex.passport.api.exception.MissingCredentialsException;
import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.OpeningIntentRequiredException;
import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PaymentAuthRequiredException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.entities.AccountLoginResult;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.impl.PassportFacade;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import com.yandex.passport.internal.properties.TokenProperties;

/**
 * Describes Passport API for general operations
 */
public interface PassportApi {
    /**
     * Facade behind this API.
     */
    PassportFacade getFacade();

    /**
     * Return an OAuth token for the given token properties.
     *
     * @param loginProperties properties object that defines an account and a client
     *                        for which the token is needed
     * @return an OAuth token
     * @throws AccountNotFoundException    in case an appropriate account is missing
     * @throws MissingMasterTokenException in case the master token is missing
     * @throws PassportIOException         on I/O-related error of any type
     * @throws PassportErrorException      on backend error
     */
    String getToken(TokenProperties loginProperties)
            throws AccountNotFoundException, MissingMasterTokenException, PassportIOException, PassportErrorException;

    /**
     * Returns an intent to start auth flow for the given uid.
     *
     * @param context       the context to use
     * @param uid           which account will be updated by this flow
     * @param authProperies additional properties used for auth flow
     * @return an intent to start passport flow
     */
    Intent createActivityIntent(Context context, Uid uid, AuthProperties authProperies);

    /**
     * Login with credentials
     *
     * @param uid         account identifier
     * @param credentials for authorization
     * @return {@link AccountData}
     */
    AccountData loginWithCredentials(
            Uid uid,
            Credentials credentials
    ) throws AccountNotFoundException, MissingMasterTokenException,
            MissingCredentialsException, PassportIOException,
            PaymentAuthRequiredException, PassportErrorException;

    /**
     * Login with auth properties
     *
     * @param authProperties property
     * @return {@link MasterAccount}
     */
    @Deprecated
    MasterAccount loginAsAccount(AuthProperties authProperties)
        throws MessageOnlyException, PassportErrorException;


    /**
     * Login with auth properties and context
     *
     * @param context        the context to use
     * @param authProperties property
     * @return {@link AccountLoginResult}
     */
    AccountLoginResult loginAccount(Context context, AuthProperties authProperties)
            throws MessageOnlyException, PassportErrorException, OpeningIntentRequiredException;

    /**
     * Return {@link AccountData} by uid
     *
     * @param uid account identifier
     * @return {@link AccountData}
     */
    AccountData getAccountData(Uid uid)
            throws AccountNotFoundException, MissingMasterTokenException,
                    MissingCredentialsException, PassportIOException,
                    PaymentAuthRequiredException, PassportErrorException;

    /**
     * Return {@link MasterAccount} by uid
     *
     * @param uid account identifier
     * @return {@link MasterAccount}
     */
    MasterAccount getAccountByUid(Uid uid)
            throws AccountNotFoundException, PassportErrorException;

    /**
     * Return an intent to start login flow.
     *
     * @param context         the context to use
     * @param loginProperties params
     * @return an intent to start passport flow
     */
    @Deprecated
    Intent createLegacyLoginIntent(Context context, LoginProperties loginProperties);

    /**
     * Return an intent to start choosing flow.
     *
     * @param context  the context to use
     * @param settings properties to choose account
     * @return an intent to start passport flow
     */
    @Deprecated
    Intent createLegacyIntent(Context context, AccountChooserOptions settings);

    /**
     * Returns the URL that signs the account of the properties in on a web page.
     */
    String getAuthorizationUrl(AuthorizationUrlProperties properties)
            throws AccountNotFoundException, MissingMasterTokenException, PassportIOException, PassportErrorException;

    /**
     * Returns the OAuth token of the given account for the host's client.
     */
    ClientToken getToken(Uid uid)
            throws AccountNotFoundException, MissingMasterTokenException, PassportIOException, PassportErrorException;

    /**
     * Returns an intent that starts the login screen with the given properties.
     */
    Intent createLoginIntent(Context context, com.yandex.passport.internal.properties.LoginProperties loginProperties);

    /**
     * Returns the accounts on the device that the filter lets through.
     */
    /**
     * Returns an intent that starts the phone-binding screen for the account of the properties.
     */
    Intent g(Context context, com.yandex.passport.internal.properties.f_2 properties);

    /**
     * The screens that are started for a result, with their result readers.
     */
    PassportContracts p();

    java.util.List<AccountData> getAccounts(com.yandex.passport.internal.entities.AccountFilter filter) throws PassportIOException;
}
