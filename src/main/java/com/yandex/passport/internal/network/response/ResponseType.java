package com.yandex.passport.internal.network.response;

/**
 * A way to enter an account that the backend offers for a login, by the id it sends; the order
 * is the one the track stores.
 */
public enum ResponseType {
    PASSWORD("password", true),
    MAGIC_LINK("magic_link", false),
    OTP("otp", false),
    SMS_CODE("sms_code", false);

    public final String id;
    public final boolean isDefault;

    ResponseType(String id, boolean isDefault) {
        this.id = id;
        this.isDefault = isDefault;
    }
}
