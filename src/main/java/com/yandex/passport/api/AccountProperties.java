package com.yandex.passport.api;

/**
 * Describes properties of accounts for choosing
 */
public interface AccountProperties {

    /**
     * The phone number that must be default in login/register form
     */
    String getPhoneNumber();

    /**
     * Whether a lite account is requested.
     */
    boolean isLite();

    /**
     * Whether social login is offered.
     */
    boolean isSocialEnabled();

    /**
     * Whether a music account is requested.
     */
    boolean isMusic();

    /**
     * Default country of phone number
     */
    String getCountry();

    /**
     * language ISO
     */
    String getLanguage();

    /**
     * Login type for account
     */
    LoginType getLoginType();

    /**
     * Track identifier used for the flow.
     */
    String getTrackId();

    boolean isForceRegistration();

    /**
     * Whether the account uid may not be changed in the flow.
     */
    boolean isUidFixed();

    AccountFilterSettings getFilter();

    /**
     * Whether phone input is enabled.
     */
    boolean isPhoneEnabled();

    String getLogin();
}
