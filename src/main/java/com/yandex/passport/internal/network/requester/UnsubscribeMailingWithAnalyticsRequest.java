/*
 * Same path as UnsubscribeMailingRequest but with no message_type, so only the base fields and
 * requestData are sent, authorized by the x-token.
 */
package com.yandex.passport.internal.network.requester;

import java.util.Map;

public final class UnsubscribeMailingWithAnalyticsRequest extends MailingRequest {
    public UnsubscribeMailingWithAnalyticsRequest(int unsubscribeMailing, String host, String xToken, String uid, Map<String, String> requestData) {
        super("/1/bundle/mailing/unsubscribe/", unsubscribeMailing, host, xToken, uid, requestData);
    }
}
