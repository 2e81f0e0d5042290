/*
 * Does the exchange when call runs and blocks the calling thread on the network. It builds a form
 * from the backend client's credentials, the provider code and the token, then posts it. The
 * master token is parsed from the response, and the account is created through the login
 * controller.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.MasterTokenMailishParser;
import com.yandex.passport.internal.ui.social.authenticators.NativeMailOauthAuthenticator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;

/**
 * The OAuth token that a mail provider's app gave for its mailbox, exchanged with the backend for
 * a master token of the mailish account, which is then stored on the device.
 */
public final class NativeOauthCallable implements Callable<MasterAccount> {
    public final NativeMailOauthAuthenticator authenticator;
    public final String socialToken;
    public final String applicationId;

    public NativeOauthCallable(NativeMailOauthAuthenticator authenticator, String socialToken, String applicationId) {
        this.authenticator = authenticator;
        this.socialToken = socialToken;
        this.applicationId = applicationId;
    }

    @Override
    public MasterAccount call() throws Exception {
        // The backend client and the created account both use the filter's primary environment.
        Environment environment = authenticator.loginProperties.filter.primaryEnvironment;
        LoginController controller = authenticator.account;
        BackendClient client = controller.getBackendClient(environment);
        // A LinkedHashMap keeps the form fields in the order they are put.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("client_id", client.masterCredentials.getClientId());
        form.put("client_secret", client.masterCredentials.getClientSecret());
        form.put("provider", authenticator.configuration.getProviderCode());
        form.put("social_token", socialToken);
        // Without an application id the field is left out of the form instead of being sent empty.
        if (applicationId != null) {
            form.put("application", applicationId);
        }
        MasterToken masterToken;
        // try-with-resources closes the response after the parser has read it, and also when
        // parsing throws. A failed call or parse ends call with that exception, and no account is
        // created.
        try (Response response = client.okHttpClient.newCall(client.requester.post("/1/bundle/mobile/auth/mailish/", form)).execute()) {
            masterToken = (MasterToken) MasterTokenMailishParser.instance.invoke(response);
        }
        // Social codes are 1-based, the stored social code is the ordinal.
        return controller.createAccount(authenticator.configuration.getCode() - 1, masterToken, environment, AnalyticsFromValue.SOCIAL);
    }
}
