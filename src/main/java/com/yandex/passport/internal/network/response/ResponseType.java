/*
 * Enum of login ways; each constant pairs a string id with a default flag, string and drawable
 * resources, and a LoginProviderType. Only the social constants are marked default and carry real
 * resources and a provider. The four non-social ones use 0 for both resources and null for the
 * provider. Code that reads textRes, iconRes or loginProviderType therefore has to stay on
 * constants whose isDefault is true.
 */
package com.yandex.passport.internal.network.response;

import com.yandex.passport.R;
import com.yandex.passport.api.LoginProviderType;

/**
 * A way to enter an account that the backend offers for a login, by the id it sends; the order
 * is the one the track stores. The social ways are the defaults: the password screen offers the
 * first of them as its social button (text, icon and provider).
 */
public enum ResponseType {
    /**
     * 0 is never a valid Android resource id, so these constants have no text or icon to show.
     */
    PASSWORD("password", false, 0, 0, null),
    MAGIC_LINK("magic_link", false, 0, 0, null),
    OTP("otp", false, 0, 0, null),
    SMS_CODE("sms_code", false, 0, 0, null),
    SOCIAL_VKONTAKTE("social_vkontakte", true, R.string.passport_am_social_vk, R.drawable.passport_social_roundabout_vk, LoginProviderType.SOCIAL_VKONTAKTE),
    SOCIAL_FACEBOOK("social_facebook", true, R.string.passport_am_social_fb, R.drawable.passport_social_roundabout_fb, LoginProviderType.SOCIAL_FACEBOOK),
    SOCIAL_TWITTER("social_twitter", true, R.string.passport_am_social_twitter, R.drawable.passport_social_roundabout_twitter, LoginProviderType.SOCIAL_TWITTER),
    SOCIAL_ODNOKLASSNIKI("social_odnoklassniki", true, R.string.passport_am_social_ok, R.drawable.passport_social_roundabout_ok, LoginProviderType.SOCIAL_ODNOKLASSNIKI),
    SOCIAL_MAILRU("social_mailru", true, R.string.passport_am_social_mailru, R.drawable.passport_social_roundabout_mail, LoginProviderType.SOCIAL_MAILRU),
    SOCIAL_GOOGLE("social_google", true, R.string.passport_am_social_google, R.drawable.passport_social_roundabout_google, LoginProviderType.SOCIAL_GOOGLE),
    SOCIAL_ESIA("social_esia", true, R.string.passport_am_social_esia, R.drawable.passport_social_roundabout_esia, LoginProviderType.SOCIAL_ESIA);

    /**
     * The id is an exact lower-case string, for example social_google for SOCIAL_GOOGLE, and is
     * separate from the enum name.
     */
    public final String id;
    public final boolean isDefault;
    public final int textRes;
    public final int iconRes;
    public final LoginProviderType loginProviderType;

    ResponseType(String id, boolean isDefault, int textRes, int iconRes, LoginProviderType loginProviderType) {
        this.id = id;
        this.isDefault = isDefault;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.loginProviderType = loginProviderType;
    }
}
