package com.yandex.passport.internal.properties;

import com.yandex.passport.api.AccountListShowMode;

/**
 * How the login screens look; a login starts with the maker's logo over a closable account list.
 */
public final class VisualProperties {
    public static final VisualProperties DEFAULT =
            new VisualProperties(new AccountListProperties(AccountListShowMode.YandexAccountListShowMode.INSTANCE, true));

    public final AccountListProperties accountListProperties;

    /** Two options the host sets by their short names; nothing in the tree reads them yet. */
    public boolean a;
    public boolean d;

    /** Whether the login screens offer sign-in through social networks. */
    public boolean isSocialAuthorizationEnabled = true;
    /** The host's text over the registration's name step; null shows the wizard's own. */
    public String registrationMessage;

    public VisualProperties(AccountListProperties accountListProperties) {
        this.accountListProperties = accountListProperties;
    }

    public static final class Builder {
        public AccountListProperties accountListProperties = DEFAULT.accountListProperties;
        public boolean a;
        public boolean d;

        public VisualProperties build() {
            VisualProperties properties = new VisualProperties(this.accountListProperties);
            properties.a = this.a;
            properties.d = this.d;
            return properties;
        }
    }
}
