/*
 * Returns the response's tokenId field unchanged, so a null id passes through.
 */
package ixvolia;

import bindings.SbpTokenResponse;

public final class TokenMapper {
    public static String toSbpToken(SbpTokenResponse response) {
        return response.tokenId;
    }
}
