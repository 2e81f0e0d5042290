/*
 * Posts to the mailing unsubscribe path with the base fields plus message_type, which is put after
 * requestData and so overrides a key of the same name there.
 */
package com.yandex.passport.internal.network.requester;

import java.util.Map;

public final class UnsubscribeMailingRequest extends MailingRequest {
    public UnsubscribeMailingRequest(int unsubscribeMailing, String host, String xToken, String uid, String messageType, Map<String, String> requestData) {
        super("/1/bundle/mailing/unsubscribe/", unsubscribeMailing, host, xToken, uid, requestData);
        this.form.put("message_type", messageType);
    }
}
