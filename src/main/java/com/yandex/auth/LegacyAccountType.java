/*
 * An enum of legacy account kinds, each with a single-bit mask, plus a case-insensitive lookup by
 * name and helpers that test an auth mode against a mask.
 */
package com.yandex.auth;

/**
 * The account kinds of the legacy auth manager; an auth mode is a bit mask of their masks.
 */
public enum LegacyAccountType {
    TEAM(4),
    SOCIAL(8),
    PHONISH(16),
    MAILISH(32);

    public final int mask;

    LegacyAccountType(int mask) {
        this.mask = mask;
    }

    /** The kind of the given name, in any case; null for null or an unknown name. */
    public static LegacyAccountType from(String name) {
        if (name == null) {
            return null;
        }
        for (LegacyAccountType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public static boolean isAllowed(int authMode, int mask) {
        // True when any bit is shared. For example, auth mode 12 with mask 8 gives 12 & 8 = 8, so
        // the result is true.
        return (authMode & mask) != 0;
    }

    public static boolean isOnlyAllowed(int authMode, int mask) {
        // Needs an exact match, so auth mode 12 with mask 8 is false even though 12 includes that
        // bit.
        return authMode == mask;
    }
}
