package com.yandex.passport.internal.properties;

import com.yandex.passport.api.AccountListShowMode;

/**
 * How the login screens look; a login starts with the maker's logo over a closable account list.
 */
public final class VisualProperties {
    public static final VisualProperties DEFAULT =
            new VisualProperties(new AccountListProperties(AccountListShowMode.YandexAccountListShowMode.INSTANCE, true));

    public final AccountListProperties accountListProperties;

    public VisualProperties(AccountListProperties accountListProperties) {
        this.accountListProperties = accountListProperties;
    }
}
