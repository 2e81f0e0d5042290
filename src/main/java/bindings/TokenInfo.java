/*
 * An immutable pair of an OAuth token and its uid, with a factory that builds one only when both
 * parts are present.
 */
package bindings;

/**
 * A payer's OAuth token with the uid it belongs to.
 */
public final class TokenInfo {
    public final String oauthToken;
    public final String uid;

    public TokenInfo(String oauthToken, String uid) {
        this.oauthToken = oauthToken;
        this.uid = uid;
    }

    public static final class Factory {
        /**
         * Null unless both the uid and the token are known.
         */
        public static TokenInfo create(String uid, String oauthToken) {
            if (uid == null || oauthToken == null) {
                return null;
            }
            // create takes the uid first but the constructor takes the token first, so the
            // arguments are swapped here.
            return new TokenInfo(oauthToken, uid);
        }
    }
}
