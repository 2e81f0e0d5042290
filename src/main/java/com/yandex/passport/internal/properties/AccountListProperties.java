/*
 * Immutable settings for the account list screen. They are built through the full constructor, the
 * two-argument one, or the mutable Builder, whose public fields are set directly before build.
 */
package com.yandex.passport.internal.properties;

import com.yandex.passport.api.AccountListShowMode;
import com.yandex.passport.api.AccountListShowModeOption;

/**
 * How the list of accounts to choose from looks: what stands above it and whether it can be closed.
 */
public final class AccountListProperties {
    public final AccountListShowMode showMode;
    public final boolean showCloseButton;
    /** Whether the list stands in a bottom sheet or fills the screen. */
    public final AccountListShowModeOption showModeOption;
    /** Whether the avatars of Plus subscribers get their ring. */
    public final boolean markPlusUsers;

    public AccountListProperties(AccountListShowMode showMode, boolean showCloseButton) {
        // Defaults to a full-screen list without the Plus ring.
        this(showMode, showCloseButton, AccountListShowModeOption.FULLSCREEN, false);
    }

    public AccountListProperties(AccountListShowMode showMode, boolean showCloseButton, AccountListShowModeOption showModeOption, boolean markPlusUsers) {
        this.showMode = showMode;
        this.showCloseButton = showCloseButton;
        this.showModeOption = showModeOption;
        this.markPlusUsers = markPlusUsers;
    }

    public static final class Builder {
        /**
         * Builder defaults are YandexAccountListShowMode.INSTANCE, a close button, full screen and
         * no Plus ring; build copies the fields' values as they are when it is called.
         */
        public AccountListShowMode showMode = AccountListShowMode.YandexAccountListShowMode.INSTANCE;
        public boolean showCloseButton = true;
        public AccountListShowModeOption showModeOption = AccountListShowModeOption.FULLSCREEN;
        public boolean markPlusUsers;

        public AccountListProperties build() {
            return new AccountListProperties(this.showMode, this.showCloseButton, this.showModeOption, this.markPlusUsers);
        }
    }
}
