package com.yandex.passport.internal.properties;

import com.yandex.passport.api.AccountListShowMode;

/**
 * How the list of accounts to choose from looks: what stands above it and whether it can be closed.
 */
public final class AccountListProperties {
    public final AccountListShowMode showMode;
    public final boolean showCloseButton;

    public AccountListProperties(AccountListShowMode showMode, boolean showCloseButton) {
        this.showMode = showMode;
        this.showCloseButton = showCloseButton;
    }

    public static final class Builder {
        public AccountListShowMode showMode = AccountListShowMode.YandexAccountListShowMode.INSTANCE;
        public boolean showCloseButton = true;

        public AccountListProperties build() {
            return new AccountListProperties(this.showMode, this.showCloseButton);
        }
    }
}
