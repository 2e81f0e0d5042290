/*
 * Implements the public account API for client apps. Data calls are wrapped as MethodCall objects
 * and sent through PassportFacade, which reports transport failures as PassportIOException.
 * getAccountByUid and loginAsAccount instead read the account store through the global DI
 * component. Every login screen request is built by loginBuilder and routerLoginIntent into one
 * explicit intent to GlobalRouterActivity; requests differ only in the selected uid, whether it is
 * forced and a few extra properties.
 */
package com.yandex.passport.internal.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.api.AccountChooserOptions;
import com.yandex.passport.api.LoginProperties;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.Uid;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.MessageOnlyException;
import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.OpeningIntentRequiredException;
import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.AccountLoginResult;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.methods.AccountFilterParam;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import com.yandex.passport.internal.properties.TokenProperties;
import com.yandex.passport.internal.ui.router.RouterParams;

/**
 * The client side of the account module: each call goes through the facade to the method layer
 * of the account process; the screens are reached through GlobalRouterActivity.
 */
public final class PassportApiImpl implements PassportApi {
    public final Context context;
    public final IReporterInternal reporter;
    public final PassportFacade facade;

    public PassportApiImpl(Context context, IReporterInternal reporter) {
        // The default facade talks to the provider URI derived from the context's package name.
        this(context, reporter, new PassportFacade(context));
    }

    public PassportApiImpl(Context context, IReporterInternal reporter, PassportFacade facade) {
        this.context = context;
        this.reporter = reporter;
        this.facade = facade;
    }

    @Override
    public PassportFacade getFacade() {
        return this.facade;
    }

    @Override
    public String getToken(TokenProperties properties)
            throws AccountNotFoundException, MissingMasterTokenException, PassportIOException, PassportErrorException {
        // The token method's result is a ClientToken, as getToken(Uid) returns it directly; only
        // its value string is returned here.
        return this.facade.call(new MethodCall.GetTokenMethod(properties.uid, properties.clientCredentials, properties.paymentAuthArguments)).value;
    }

    @Override
    public ClientToken getToken(Uid uid)
            throws AccountNotFoundException, MissingMasterTokenException, PassportIOException, PassportErrorException {
        com.yandex.passport.internal.entities.Uid internalUid = com.yandex.passport.internal.entities.Uid.Factory.from(uid);
        // Credentials are built from the global component's properties and narrowed to the uid's
        // environment in the next call.
        Credentials credentials = new Credentials(PassportDi.getPassportProcessGlobalComponent().getProperties());
        return this.facade.call(new MethodCall.GetTokenMethod(internalUid, credentials.forEnvironment(internalUid.environment), null));
    }

    @Override
    public String getAuthorizationUrl(AuthorizationUrlProperties properties)
            throws AccountNotFoundException, MissingMasterTokenException, PassportIOException, PassportErrorException {
        return this.facade.call(new MethodCall.GetAuthorizationUrlMethod(properties));
    }

    @Override
    public AccountData loginWithCredentials(Uid uid, Credentials credentials) throws PassportIOException {
        com.yandex.passport.internal.entities.Uid internalUid = com.yandex.passport.internal.entities.Uid.Factory.from(uid);
        // The token is fetched first and its result dropped. If this call throws, the account data
        // is never read.
        this.facade.call(new MethodCall.GetTokenMethod(internalUid, credentials.forEnvironment(internalUid.environment), null));
        return this.facade.call(new MethodCall.GetAccountByUidMethod(internalUid));
    }

    @Override
    public AccountData getAccountData(Uid uid) throws PassportIOException {
        return this.facade.call(new MethodCall.GetAccountByUidMethod(com.yandex.passport.internal.entities.Uid.Factory.from(uid)));
    }

    @Override
    public MasterAccount getAccountByUid(Uid uid) throws AccountNotFoundException, PassportErrorException {
        // Read straight from the accounts retriever of the global component, not through the
        // facade.
        MasterAccount account = PassportDi.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve()
                .getAccountByUid(com.yandex.passport.internal.entities.Uid.Factory.from(uid));
        if (account == null) {
            throw new AccountNotFoundException(uid);
        }
        return account;
    }

    @Override
    @Deprecated
    public MasterAccount loginAsAccount(AuthProperties authProperties) throws MessageOnlyException, PassportErrorException {
        // authProperties is not read; the method returns the account that is currently logged in.
        AccountData current;
        try {
            current = this.facade.call(MethodCall.GetCurrentAccountMethod.INSTANCE);
        } catch (PassportIOException e) {
            // A transport failure keeps only its message.
            throw new MessageOnlyException(e.getMessage());
        }
        if (current == null) {
            throw new MessageOnlyException("No account is logged in");
        }
        // The current account's uid is looked up again in the local store. Whatever the retriever
        // returns, null included, is passed back without the check getAccountByUid makes.
        return PassportDi.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().getAccountByUid(current.uid);
    }

    @Override
    public AccountLoginResult loginAccount(Context context, AuthProperties authProperties)
            throws MessageOnlyException, PassportErrorException, OpeningIntentRequiredException {
        AccountData current;
        try {
            current = this.facade.call(MethodCall.GetCurrentAccountMethod.INSTANCE);
        } catch (PassportIOException e) {
            throw new MessageOnlyException(e.getMessage());
        }
        if (current == null) {
            // With no current account, the caller gets an exception carrying a login intent that
            // has no selected uid and is not forced.
            throw new OpeningIntentRequiredException(createLoginIntent(context, null, false));
        }
        return new AccountLoginResult(current);
    }

    @Override
    public Intent createActivityIntent(Context context, Uid uid, AuthProperties authProperties) {
        // authProperties is not read; the given uid is preselected and forced.
        return createLoginIntent(context, com.yandex.passport.internal.entities.Uid.Factory.from(uid), true);
    }

    @Override
    @Deprecated
    public Intent createLegacyLoginIntent(Context context, LoginProperties loginProperties) {
        // A null legacy uid stays null, so loginBuilder falls back to PRODUCTION as the
        // environment.
        com.yandex.passport.internal.properties.LoginProperties.Builder builder = loginBuilder(
                loginProperties.getUid() != null ? com.yandex.passport.internal.entities.Uid.Factory.from(loginProperties.getUid()) : null,
                loginProperties.isForced());
        builder.theme = loginProperties.getTheme();
        builder.loginHint = loginProperties.getHint();
        builder.setLegacyAmRequest(true);
        return routerLoginIntent(context, builder.build());
    }

    @Override
    @Deprecated
    public Intent createLegacyIntent(Context context, AccountChooserOptions settings) {
        // Only the chooser options' theme is carried over; no uid is selected and nothing is
        // forced.
        com.yandex.passport.internal.properties.LoginProperties.Builder builder = loginBuilder(null, false);
        builder.theme = settings.getTheme();
        builder.setLegacyAmRequest(true);
        return routerLoginIntent(context, builder.build());
    }

    @Override
    public Intent createLoginIntent(Context context, com.yandex.passport.internal.properties.LoginProperties loginProperties) {
        return routerLoginIntent(context, loginProperties);
    }

    @Override
    public Intent g(Context context, com.yandex.passport.internal.properties.f_2 properties) {
        // Selects properties.uid with forcing on. The phone number and whether it may be edited
        // are set on the built properties afterwards.
        com.yandex.passport.internal.properties.LoginProperties loginProperties = loginBuilder(properties.uid, true).build();
        loginProperties.passportProperties = new com.yandex.passport.internal.properties.PassportProperties(properties.phoneNumber, properties.isPhoneEditable);
        return routerLoginIntent(context, loginProperties);
    }

    @Override
    public com.yandex.passport.api.PassportContracts p() {
        // A new PassportContracts is made on every call.
        return new com.yandex.passport.api.PassportContracts();
    }

    @Override
    @SuppressWarnings("unchecked")
    public java.util.List<AccountData> getAccounts(AccountFilter filter) throws PassportIOException {
        android.os.Bundle bundle = new android.os.Bundle();
        // The filter travels as bundle entries written by AccountFilterParam, since the method
        // call takes a bundle.
        AccountFilterParam.INSTANCE.writeToBundle(bundle, filter);
        // The cast is unchecked, so a wrong element type would surface only when elements are
        // read.
        return (java.util.List<AccountData>) this.facade.call(new MethodCall.GetAccountsListMethod(bundle));
    }

    private Intent createLoginIntent(Context context, com.yandex.passport.internal.entities.Uid uid, boolean forced) {
        // Shared by loginAccount and createActivityIntent, which differ only in the uid and the
        // forced flag.
        return routerLoginIntent(context, loginBuilder(uid, forced).build());
    }

    /**
     * The login intent of GlobalRouterActivity (its RouterIntents.createLoginIntent with internal
     * set): the properties, the LOGIN road sign, and not external.
     */
    private static Intent routerLoginIntent(Context context, com.yandex.passport.internal.properties.LoginProperties properties) {
        // ComponentName(Context, String) takes the package from the context, so the intent is
        // explicit to the calling app's package while naming the activity only as a string.
        Intent intent = new Intent().setComponent(new ComponentName(context, "com.yandex.passport.internal.ui.router.GlobalRouterActivity"));
        // The properties go in first, and the two router extras are put after them, so they win
        // over any same-named key from the properties bundle.
        intent.putExtras(properties.toBundle());
        intent.putExtra("ROAD_SIGN_EXTRA", RouterParams.LOGIN);
        intent.putExtra("EXTERNAL_EXTRA", false);
        return intent;
    }

    private static com.yandex.passport.internal.properties.LoginProperties.Builder loginBuilder(com.yandex.passport.internal.entities.Uid uid, boolean forced) {
        com.yandex.passport.internal.properties.LoginProperties.Builder builder = new com.yandex.passport.internal.properties.LoginProperties.Builder();
        // The primary environment follows the uid, or is PRODUCTION when there is none. For
        // example, loginBuilder(null, false) gives a PRODUCTION filter, no selected uid and no
        // forcing.
        builder.setFilter(new AccountFilter.Builder().setPrimaryEnvironment(uid != null ? uid.environment : Environment.PRODUCTION).build());
        builder.selectedUid = uid;
        builder.forceSelectedUid = forced;
        return builder;
    }
}
