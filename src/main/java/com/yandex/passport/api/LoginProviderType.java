package com.yandex.passport.api;

/**
 * Types of external auth providers
 */
public enum LoginProviderType {
    /**
     * Social Network «VKontakte»
     */
    SOCIAL_VKONTAKTE,
    /**
     * Social Network «Facebook»
     */
    SOCIAL_FACEBOOK,
    /**
     * Social Network «Twitter»
     */
    SOCIAL_TWITTER,
    /**
     * Social Network «Одноклассники»
     */
    SOCIAL_ODNOKLASSNIKI,
    /**
     * Social Network «Мой Мир»
     */
    SOCIAL_MAILRU,
    /**
     * Social Network «Google»
     */
    SOCIAL_GOOGLE,
    /**
     * Social Network «ESIA»
     */
    SOCIAL_ESIA,

    /**
     * Mail service 'Google mail'
     */
    MAILISH_GOOGLE,
    /**
     * Mail service 'Outlook mail'
     */
    MAILISH_OUTLOOK,
    /**
     * Mail service 'Mail Ru mail'
     */
    MAILISH_MAILRU,
    /**
     * Mail service 'Yahoo mail'
     */
    MAILISH_YAHOO,
    /**
     * Mail service 'Rambler mail'
     */
    MAILISH_RAMBLER,
    /**
     * Mail service provider not described above
     */
    MAILISH_OTHER
}
