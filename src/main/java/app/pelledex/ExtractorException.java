/*
 * Unchecked exception that always carries the id of the session it concerns, with or without an
 * underlying cause.
 */
package app.pelledex;

/**
 * A failure while a slice of an asset pack session is read or extracted.
 */
public final class ExtractorException extends RuntimeException {
    public final int sessionId;

    public ExtractorException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }

    public ExtractorException(String message, Throwable cause, int sessionId) {
        super(message, cause);
        this.sessionId = sessionId;
    }
}
