/*
 * Signs in with an external mail account by sending the IMAP and SMTP settings gathered on the
 * settings screens to the backend. fetchImapSettings reads those settings from the view state and
 * adds the backend's master client id and secret and analytics data. It sends them as one
 * mail-auth request and parses the reply into a master token. It then builds a master account from
 * the token and saves it, so the saved account is the result. The IMAP email, login, password,
 * host, port and ssl are each read and checked before use, while the SMTP values are passed on as
 * they are.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountException;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.MasterTokenMailishExtParser;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.requester.MailishAuthRequest;
import com.yandex.passport.internal.network.requester.Requester;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

public final class GimapAuthorizer extends BaseGimapAuthenticator {
    /**
     * Supplies the backend client for the environment and later turns the returned token into a
     * saved account.
     */
    public final LoginController accountManager;

    public GimapAuthorizer(GimapViewModel gimapViewModel, EventReporter2 eventReporter, LoginController loginController) {
        super(gimapViewModel, eventReporter);
        this.accountManager = loginController;
    }

    @Override
    public final MasterAccount fetchImapSettings(GimapViewState gimapViewState) throws IOException, JSONException, NetworkResponseException, InvalidTokenException, AccountException {
        // The environment chooses which backend client sends the request, and the same value is
        // passed to the account built from the token.
        Environment environment = this.accountRepository.environment;
        String str = gimapViewState.email;
        ii.l_2.c(str);
        String str2 = gimapViewState.imapSettings.login;
        ii.l_2.c(str2);
        String str3 = gimapViewState.imapSettings.password;
        ii.l_2.c(str3);
        String str4 = gimapViewState.imapSettings.host;
        ii.l_2.c(str4);
        String str5 = gimapViewState.imapSettings.port;
        ii.l_2.c(str5);
        Boolean bool = gimapViewState.imapSettings.ssl;
        ii.l_2.c(bool);
        boolean booleanValue = bool.booleanValue();
        // SMTP login, password, host and port are forwarded as they are, so null values reach the
        // request unchanged.
        String str6 = gimapViewState.smtpSettings.login;
        String str7 = gimapViewState.smtpSettings.password;
        String str8 = gimapViewState.smtpSettings.host;
        String str9 = gimapViewState.smtpSettings.port;
        Boolean bool2 = gimapViewState.smtpSettings.ssl;
        // Unlike the IMAP flag, a missing SMTP ssl does not stop the call: a null smtpSettings.ssl
        // becomes true.
        boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : true;
        LoginController loginController = this.accountManager;
        loginController.getClass();
        ii.l_2.f("environment", environment);
        AnalyticsFromValue analyticsFromValue = AnalyticsFromValue.GIMAP;
        BackendClient backendClient = loginController.getBackendClient(environment);
        ClientCredentials masterCredentials = backendClient.masterCredentials;
        // The master client id and secret identify the application in the mail-auth request.
        String masterClientId = masterCredentials.getClientId();
        String masterClientSecret = masterCredentials.getClientSecret();
        com.yandex.passport.common.common.ClientCredentials applicationDetailsProvider = backendClient.applicationDetailsProvider;
        // The provider's key and secret are the two inputs to getAnalyticalData, whose map is sent
        // along with the request.
        String packageName = applicationDetailsProvider.getKey();
        String version = applicationDetailsProvider.getSecret();
        Map<String, String> analyticalData = backendClient.analyticsHelper.getAnalyticalData(packageName, version);
        Requester requester = backendClient.requester;
        requester.getClass();
        ii.l_2.f("masterClientId", masterClientId);
        ii.l_2.f("masterClientSecret", masterClientSecret);
        ii.l_2.f("analyticalData", analyticalData);
        // Many arguments are plain strings, so their order matters: IMAP login, password, host,
        // port, then SMTP login, password, host, port, then email, analytics, IMAP ssl and SMTP
        // ssl. Swapping two of them would still compile but mix up the servers.
        MailishAuthRequest request = new MailishAuthRequest(masterClientId, masterClientSecret, str2, str3, str4, str5, str6, str7, str8, str9, str, analyticalData, booleanValue, booleanValue2);
        // MasterTokenMailishExtParser reads the response, and the untyped result is cast to
        // MasterToken below.
        Object result = backendClient.execute(requester.buildRequest(request), MasterTokenMailishExtParser.instance);
        ii.l_2.e("execute(\n        request\u2026lishAuthResponseExt\n    )", result);
        MasterAccount masterAccount = loginController.fetchMasterAccount(11, (MasterToken) result, environment, analyticsFromValue);
        AnalyticsEvent.Event event = analyticsFromValue.toEvent();
        // Saving uses the same GIMAP source as the account lookup, and the account returned by
        // save is the method's result.
        return loginController.accountsSaver.save(masterAccount, event, true);
    }
}
