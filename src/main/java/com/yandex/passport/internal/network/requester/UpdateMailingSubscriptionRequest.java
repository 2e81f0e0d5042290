/*
 * Posts to the mailing update path with action and category added last, so they win over keys of
 * the same name in requestData; null values are dropped.
 */
package com.yandex.passport.internal.network.requester;

import java.util.Map;

public final class UpdateMailingSubscriptionRequest extends MailingRequest {
    public UpdateMailingSubscriptionRequest(int unsubscribeMailing, String host, String xToken, String uid, String action, String category, Map<String, String> requestData) {
        super("/1/bundle/mailing/update/", unsubscribeMailing, host, xToken, uid, requestData);
        this.form.put("action", action);
        this.form.put("category", category);
    }
}
