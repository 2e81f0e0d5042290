/*
 * Throwable carrying a message; TokenRequestFunction throws it when the Passport call reports a
 * missing master token.
 */
package app.auth;

public final class AuthException extends Throwable {
    public final String message;

    public AuthException(String message) {
        super(message);
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
