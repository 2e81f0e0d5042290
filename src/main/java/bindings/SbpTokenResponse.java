package bindings;

/**
 * A bound SBP token as the backend returns it.
 */
public final class SbpTokenResponse {
    public final String tokenId;

    public SbpTokenResponse(String tokenId) {
        this.tokenId = tokenId;
    }
}
