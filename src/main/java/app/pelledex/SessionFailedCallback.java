/*
 * Inherits all reply and error handling from SessionCallback without change.
 */
package app.pelledex;

public final class SessionFailedCallback extends SessionCallback {
    public SessionFailedCallback(SessionOwner owner, w9.TaskCallback completion) {
        super(owner, completion);
    }
}
