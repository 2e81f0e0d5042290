/*
 * Keeps the exception together with the text of the key that failed; toString names the key first
 * and then the exception's toString.
 */
package failures;

import ct.loglist.LogListResult;

/**
 * A log's public key in the list could not be read.
 */
public final class KeyFailure extends LogListResult.Failure {
    public final Exception exception;
    public final String key;

    public KeyFailure(Exception exception, String key) {
        this.exception = exception;
        this.key = key;
    }

    @Override
    public final String toString() {
        return "Public key for log server " + key + " cannot be used with " + exception;
    }
}
