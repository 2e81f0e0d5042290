/*
 * Turns a uid into an AuthCode. It picks the client credentials, finds the stored account, hands
 * GetCodeByUidTask to BlockingUtil.runBlocking, and turns the backend Response into an AuthCode
 * tied to the uid's environment. GetCodeByUidTask reads masterTokenCodeRequest from the public
 * field of the performer it is given. When the outcome carries an InvalidTokenException, the
 * account's master token is invalidated through accountsUpdater, and the failure is still
 * returned.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.common.util.BlockingUtil;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.credentials.Credentials2;
import com.yandex.passport.internal.entities.AuthCode;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.reporters.ReportEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gets an auth code for a uid using the stored account. It invalidates the master token when the
 * backend rejects it.
 */
public final class GetCodeByUidPerformer implements MethodPerformer3 {
    public final AccountsRetriever accountsRetriever;
    public final AccountsUpdater accountsUpdater;
    /**
     * Read by GetCodeByUidTask through the performer reference it receives.
     */
    public final GetCodeByMasterTokenRequest masterTokenCodeRequest;
    /**
     * Supplies the per-environment client credentials when the call has no provided ones.
     */
    public final AuthProperties properties;

    public GetCodeByUidPerformer(AccountsRetriever accountsRetriever, AccountsUpdater accountsUpdater, GetCodeByMasterTokenRequest getCodeByMasterTokenRequest, AuthProperties authProperties) {
        // Kotlin's runtime check throws on a null argument and names it in the message.
        Intrinsics.checkNotNullParameter(accountsRetriever, "accountsRetriever");
        Intrinsics.checkNotNullParameter(accountsUpdater, "accountsUpdater");
        Intrinsics.checkNotNullParameter(getCodeByMasterTokenRequest, "getCodeByMasterTokenRequest");
        Intrinsics.checkNotNullParameter(authProperties, "properties");
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
        this.masterTokenCodeRequest = getCodeByMasterTokenRequest;
        this.properties = authProperties;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // The cast runs before the null check below, so a call of another type fails with
        // ClassCastException.
        MethodCall.GetCodeByUidMethod getCodeByUidMethod = (MethodCall.GetCodeByUidMethod) methodCall;
        Object authCode;
        Intrinsics.checkNotNullParameter(getCodeByUidMethod, "method");
        Uid uid = getCodeByUidMethod.uid.value;
        // The environment comes from the uid and is used three times: for the default credentials,
        // for the request and for the resulting AuthCode.
        Environment environment = uid.environment;
        // The call carries its credentials choice; without given ones the app's own are used.
        Object client = getCodeByUidMethod.client.value;
        ClientCredentials credentials = client instanceof Credentials2.ProvidedCredentials ? ((Credentials2.ProvidedCredentials) client).clientCredentials : this.properties.getClientCredentials(environment);
        PassportAccount e = this.accountsRetriever.retrieve().getAccountByUid(uid);
        // No account for the uid means no request is made. The PassportAccountNotFoundException is
        // passed to o9.c1_2.m as the result.
        if (e == null) {
            authCode = o9.c1_2.m(new AccountNotFoundException(uid));
        } else {
            // The trailing null is the task's unused completion argument, and the returned object
            // is the task's outcome, inspected below.
            Object a = BlockingUtil.runBlocking(new GetCodeByUidTask(this, getCodeByUidMethod, e, credentials, environment, null));
            authCode = a;
            AccountsUpdater accountsUpdater = this.accountsUpdater;
            // The outcome is checked for a Throwable. Only an InvalidTokenException leads to
            // invalidation; other failures are returned without touching the account.
            Throwable a2 = uh.k_2.a(a);
            // A rejected token is invalidated before returning, so later calls do not reuse it.
            // The failure is still returned.
            if (a2 != null && (a2 instanceof InvalidTokenException)) {
                // The invalidation is tagged with GET_CODE_BY_UID_PERFORMER as its report event.
                accountsUpdater.invalidateMasterToken(e, ReportEvent.GET_CODE_BY_UID_PERFORMER);
            }
            // Any result other than uh.k_2.a_2 is taken as a Response. The code and expiry are
            // copied into an AuthCode with the uid's environment.
            if (!(a instanceof uh.k_2.a_2)) {
                GetCodeByMasterTokenRequest.Response response = (GetCodeByMasterTokenRequest.Response) a;
                // The arguments go in the order expiresIn, environment, code, which differs from
                // the order the Response fields are read in.
                authCode = new AuthCode(response.expiresIn, environment, response.code);
            }
        }
        // Either the new AuthCode or, unchanged, the value made for the missing account or
        // returned by the task.
        return authCode;
    }
}
