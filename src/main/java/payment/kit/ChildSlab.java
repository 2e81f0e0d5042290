/*
 * Immutable wrapper for one token string, stored as given without checks.
 */
package payment.kit;

/**
 * The token that Google Pay hands back, passed on to the bind callback.
 */
public final class ChildSlab {
    public final String token;

    public ChildSlab(String token) {
        this.token = token;
    }
}
