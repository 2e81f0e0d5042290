/*
 * Keys a required String under "device-code", the same Bundle entry DeviceCodeParam uses, so each
 * reads what the other wrote. An absent entry throws on read.
 */
package com.yandex.passport.internal.methods;

/** The code AcceptDeviceAuthorization passes (OAuthTokenMethodFactory mode 3), under the key its reader takes (DeviceCodeParam). */
public final class OauthTokenTypeKey extends StringKey {
    public static final OauthTokenTypeKey INSTANCE = new OauthTokenTypeKey();

    public OauthTokenTypeKey() {
        super("device-code");
    }
}
