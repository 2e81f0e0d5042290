/*
 * Only PORTAL and PHONISH affect the registration type SlothController picks.
 */
package com.yandex.passport.sloth.command.data;

/**
 * Account kinds the sloth page may offer to log in with.
 */
public enum AccountType {
    PORTAL,
    LITE,
    SOCIAL,
    PDD,
    PHONISH,
    MAILISH,
    MUSIC_PHONISH,
    CHILDISH
}
