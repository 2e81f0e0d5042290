/*
 * Keeps the token and its hint together as one immutable value, and GooglePayBinding resolves with
 * one after binding.
 */
package bindings;

/**
 * A bound payment token and the hint that tells the payer which card it stands for.
 */
public final class BindingInfo {
    public final String token;
    public final String tokenHint;

    public BindingInfo(String token, String tokenHint) {
        this.token = token;
        this.tokenHint = tokenHint;
    }
}
