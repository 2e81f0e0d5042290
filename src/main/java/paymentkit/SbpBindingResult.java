/*
 * Models one SBP binding outcome as two subclasses: Redirect carries the bank page's Uri and Token
 * carries the bound token's id. Callers tell them apart with instanceof.
 */
package paymentkit;

import android.net.Uri;

/**
 * A step of SBP token binding: open the bank page, or the token is bound.
 */
public abstract class SbpBindingResult {

    public static final class Redirect extends SbpBindingResult {
        public final Uri uri;

        public Redirect(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class Token extends SbpBindingResult {
        public final String tokenId;

        public Token(String tokenId) {
            this.tokenId = tokenId;
        }
    }
}
