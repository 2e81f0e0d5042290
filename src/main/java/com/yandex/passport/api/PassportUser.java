package com.yandex.passport.api;

import com.yandex.passport.internal.entities.Uid;

/**
 * Account data of a Passport user.
 */
public interface PassportUser {

    /**
     * Returns the OAuth token held for this account; nullability is not stated by this interface.
     */
    String getToken();

    String getLogin();

    /**
     * The name that displayed for the user.
     */
    boolean isLite();

    /**
     * Name shown to the user for this account.
     */
    String getDisplayName();

    boolean isMusic();

    /**
     * Identifier of this account as a concrete entity.
     */
    Uid getUid();

    String getPhone();

    boolean isPdd();

    String getDisplayLogin();

    /**
     * Login through external providers like some social networks
     */
    boolean isSocial();

    /**
     * Does this account has an avatar
     */
    boolean isAvatarAvailable();

    /**
     * Link that can be used to load an avatar of this user
     */
    String getAvatarUrl();
}
