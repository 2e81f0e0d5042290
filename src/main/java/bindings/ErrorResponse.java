/*
 * An immutable holder for the four status strings of a failed reply, with a fixed error kind.
 */
package bindings;

/**
 * The status part of a payment backend reply: status, its code, the 3-D Secure status and a
 * description; all but the status may be null.
 */
public final class ErrorResponse {
    public final String status;
    public final String statusCode;
    public final String status3ds;
    public final String description;

    public ErrorResponse(String status, String statusCode, String status3ds, String description) {
        this.status = status;
        this.statusCode = statusCode;
        this.status3ds = status3ds;
        this.description = description;
    }

    /**
     * The error kind: 1, a failure the backend reported, whatever its status code.
     */
    public final int kind() {
        // No field is read, so every instance reports the same kind.
        return 1;
    }
}
