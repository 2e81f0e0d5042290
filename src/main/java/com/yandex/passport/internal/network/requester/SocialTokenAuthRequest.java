/*
 * Builds a form post carrying the app's client id and secret, the provider code and the token the
 * provider gave, with no account token attached.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Logs in with the token that a social provider's own app gave for its user; applicationId names
 * that app (null when it gave none).
 */
public final class SocialTokenAuthRequest implements ApiRequest {
    public final String masterClientId;
    public final String masterClientSecret;
    public final String providerCode;
    public final String socialToken;
    public final String applicationId;

    public SocialTokenAuthRequest(String masterClientId, String masterClientSecret, String providerCode, String socialToken,
                                  String applicationId) {
        this.masterClientId = masterClientId;
        this.masterClientSecret = masterClientSecret;
        this.providerCode = providerCode;
        this.socialToken = socialToken;
        this.applicationId = applicationId;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("client_id", this.masterClientId);
        form.put("client_secret", this.masterClientSecret);
        // providerCode is sent verbatim as provider and is not checked here.
        form.put("provider", this.providerCode);
        form.put("social_token", this.socialToken);
        // Without applicationId the form holds four fields; with it, application comes last, after
        // client_id, client_secret, provider and social_token.
        if (this.applicationId != null) {
            form.put("application", this.applicationId);
        }
        return requester.post("/1/bundle/mobile/auth/social_token/", form);
    }
}
