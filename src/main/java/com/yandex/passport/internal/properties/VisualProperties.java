/*
 * Mutable set of login screen options around a final AccountListProperties. DEFAULT is one shared
 * object that LoginProperties and its Builder start from, so its public fields are shared as well
 * until a caller assigns a new instance. The twelve-argument constructor sets the host's account
 * options in one call, while Builder sets only the list properties, a and d.
 */
package com.yandex.passport.internal.properties;

import com.yandex.passport.api.AccountListShowMode;
import com.yandex.passport.api.LoginType;

/**
 * How the login screens look; a login starts with the maker's logo over a closable account list.
 */
public final class VisualProperties {
    /**
     * Built once when the class loads. Builder takes its accountListProperties from here, so every
     * built instance shares that object unless a caller replaces it.
     */
    public static final VisualProperties DEFAULT =
            new VisualProperties(new AccountListProperties(AccountListShowMode.YandexAccountListShowMode.INSTANCE, true));

    public final AccountListProperties accountListProperties;

    /** Two options the host sets by their short names; the link screen's accounts step (ScreensDispatchRunnable) reads d. */
    public boolean a;
    public boolean d;

    /** Whether the login screens offer sign-in through social networks. */
    public boolean isSocialAuthorizationEnabled = true;
    /** The host's text over the registration's name step; null shows the wizard's own. */
    public String registrationMessage;

    /** The rest of what a host's account properties (api AccountProperties) set. */
    public boolean isMusicEnabled;
    public LoginType loginType;
    public boolean isForceRegistration;
    public String language;
    public String defaultLogin;
    public String trackId;
    public String defaultPhoneNumber;
    public boolean isPhoneEnabled;
    public boolean isUidFixed;
    public String country;

    /**
     * Leaves isSocialAuthorizationEnabled true, every other boolean false and the other references
     * null.
     */
    public VisualProperties(AccountListProperties accountListProperties) {
        this.accountListProperties = accountListProperties;
    }

    public VisualProperties(boolean isSocialAuthorizationEnabled, boolean isMusicEnabled, LoginType loginType, boolean isForceRegistration,
                            String language, String defaultLogin, String trackId, String defaultPhoneNumber, boolean isPhoneEnabled,
                            boolean isUidFixed, String country, AccountListProperties accountListProperties) {
        // Chains to the short constructor first, so accountListProperties is assigned before the
        // rest. a and d are not parameters here and stay false.
        this(accountListProperties);
        this.isSocialAuthorizationEnabled = isSocialAuthorizationEnabled;
        this.isMusicEnabled = isMusicEnabled;
        this.loginType = loginType;
        this.isForceRegistration = isForceRegistration;
        this.language = language;
        this.defaultLogin = defaultLogin;
        this.trackId = trackId;
        this.defaultPhoneNumber = defaultPhoneNumber;
        this.isPhoneEnabled = isPhoneEnabled;
        this.isUidFixed = isUidFixed;
        this.country = country;
    }

    public static final class Builder {
        public AccountListProperties accountListProperties = DEFAULT.accountListProperties;
        public boolean a;
        public boolean d;

        public VisualProperties build() {
            // a and d are copied after construction; the options of the long constructor keep
            // their defaults.
            VisualProperties properties = new VisualProperties(this.accountListProperties);
            properties.a = this.a;
            properties.d = this.d;
            return properties;
        }
    }
}
