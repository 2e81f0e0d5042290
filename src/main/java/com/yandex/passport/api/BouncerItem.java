/*
 * Wraps one non-blank string, and equality, hash and toString all use that string alone. FIRST and
 * SECOND are plain string constants, not instances.
 */
package com.yandex.passport.api;

/**
 * The name of one partition an account belongs to.
 */
public final class BouncerItem {
    public static final String FIRST = "default";
    public static final String SECOND = "all";

    public final String value;

    public BouncerItem(String value) {
        this.value = validate(value);
    }

    /**
     * Blank means null, empty or whitespace only: "  " throws, while " a " passes and is kept
     * untrimmed.
     */
    public static String validate(String value) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("Partition name must not be blank");
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BouncerItem && this.value.equals(((BouncerItem) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
