/*
 * BindGooglePayRequest fills it from the reply's payment_token and token_hint fields, reading the
 * hint as optional.
 */
package bindings;

/**
 * The backend's answer to binding a Google Pay token: the payment token it made and its hint.
 */
public final class AccountSlabView {
    public final String token;
    public final String tokenHint;

    public AccountSlabView(String token, String tokenHint) {
        this.token = token;
        this.tokenHint = tokenHint;
    }
}
