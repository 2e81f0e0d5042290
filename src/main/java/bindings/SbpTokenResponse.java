/*
 * Token id and redirect URL. SbpBindHandler calls onRedirect only when the redirect URL is not
 * null.
 */
package bindings;

/**
 * A bound SBP token as the backend returns it.
 */
public final class SbpTokenResponse {
    public final String tokenId;
    public final String redirectUrl;

    public SbpTokenResponse(String tokenId, String redirectUrl) {
        this.tokenId = tokenId;
        this.redirectUrl = redirectUrl;
    }
}
