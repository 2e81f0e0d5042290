/*
 * An immutable value holding the status string of one unbind reply.
 */
package bindings;

/**
 * The backend's answer to an unbind: its status.
 */
public final class UnbindResult {
    public final String status;

    public UnbindResult(String status) {
        this.status = status;
    }
}
