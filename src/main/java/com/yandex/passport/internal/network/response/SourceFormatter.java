/*
 * Static lookup from a requirement state number to its name; the private constructor keeps the
 * class from being instantiated.
 */
package com.yandex.passport.internal.network.response;

/**
 * Names of the states in which the backend asks for a lite-account field (AuthResponse): 1 not
 * used, 2 optional, 3 required.
 */
public final class SourceFormatter {
    private SourceFormatter() {
    }

    public static String nameOf(int state) {
        switch (state) {
            case 1: return "NOT_USED";
            case 2: return "OPTIONAL";
            case 3: return "REQUIRED";
            // Any other value, such as 0 or 4, throws IllegalArgumentException with a message like
            // "state 4".
            default: throw new IllegalArgumentException("state " + state);
        }
    }
}
