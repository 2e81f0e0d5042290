package com.yandex.passport.api;

import com.yandex.passport.common.bitflag.BitFlagged;

/**
 * A summary type of account.
 */
public enum AccountType implements BitFlagged {
    /**
     * The portal account
     */
    PORTAL,
    /**
     * Lite account
     */
    LITE,
    /**
     * Any of the external authentification providers (Facebook, Gmail etc)
     */
    SOCIAL,
    /**
     * User account that is managed with PDD service
     */
    PDD,
    /**
     * The phone-ish account
     */
    PHONISH,
    /**
     * The mailish account: arbitrary mail account from google, outlook, mail.ru, yahoo or rambler
     */
    MAILISH,
    /**
     * The phone-ish account for media services.
     */
    MUSIC_PHONISH,
    /**
     * The phone-ish account for the child
     */
    CHILDISH;

    public static final AccountTypeFactory FACTORY = new AccountTypeFactory();
    /**
     * The bit is the ordinal, so reordering or inserting constants changes stored flag values.
     */
    public final int index = ordinal();

    @Override
    public final int getBit() {
        return index;
    }

    public static final class AccountTypeFactory {
        /**
         * Maps backend alias type codes to an account type; codes 1 and 24 both give PORTAL, and
         * any unlisted code throws IllegalStateException.
         */
        public static AccountType fromAliasType(int type, boolean isPhoneAccessEnabled) {
            AccountType result;
            if (type != 1) {
                if (type != 10) {
                    if (type != 12) {
                        if (type != 24) {
                            if (type != 5) {
                                if (type != 6) {
                                    if (type == 7) {
                                        result = PDD;
                                    } else {
                                        throw new IllegalStateException(("unsupported alias type " + type).toString());
                                    }
                                } else {
                                    result = SOCIAL;
                                }
                            } else {
                                result = LITE;
                            }
                        } else {
                            result = PORTAL;
                        }
                    } else {
                        result = MAILISH;
                    }
                } else {
                    // Code 10 gives MUSIC_PHONISH when phone access is enabled, otherwise PHONISH.
                    result = isPhoneAccessEnabled ? MUSIC_PHONISH : PHONISH;
                }
            } else {
                result = PORTAL;
            }
            return result;
        }
    }
}
