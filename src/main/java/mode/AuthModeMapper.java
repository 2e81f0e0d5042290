/*
 * Static-only mapping from an account type to a mode. The private constructor blocks instances,
 * and toMode hands its argument straight to EnumOrdinals.ordinal and returns that result
 * unchanged.
 */
package mode;

import util.EnumOrdinals;

/**
 * Maps the account type (1 phonish, 2 neophonish) to the login mode that picks the login flow.
 */
public final class AuthModeMapper {
    private AuthModeMapper() {
    }

    public static int toMode(int accountType) {
        return EnumOrdinals.ordinal(accountType);
    }
}
