/*
 * Fills the form once, in the constructor, so subclasses append their own fields after super
 * returns and create only posts it with the x-token. Keys from requestData are put after the base
 * fields and replace any of the same name; a null requestData adds nothing.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * A change of the account's mailing subscriptions from a mail link; the answer logs the account
 * in, as a login answer does.
 */
public class MailingRequest implements ApiRequest {
    public final String path;
    public final Map<String, String> form = new LinkedHashMap<>();
    public final String xToken;

    public MailingRequest(String path, int unsubscribeMailing, String host, String xToken, String uid, Map<String, String> requestData) {
        this.path = path;
        this.xToken = xToken;
        // The int is sent as its decimal text, for example 1 becomes "1".
        this.form.put("unsubscribe_mailing", String.valueOf(unsubscribeMailing));
        this.form.put("host", host);
        this.form.put("uid", uid);
        if (requestData != null) {
            this.form.putAll(requestData);
        }
    }

    @Override
    public Request create(Requester requester) {
        return requester.post(this.path, this.form, this.xToken);
    }
}
