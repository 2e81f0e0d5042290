/*
 * A payment exception for a failure status that also keeps the raw status and its description in
 * public fields.
 */
package bindings;

/**
 * The backend answered with a failure status; the status is kept as the error's detail.
 */
public class StatusError extends PaymentException {
    public final String status;
    public final String description;

    public StatusError(String status, String message, String description) {
        // The description is not passed to the superclass; it lives only in the description field.
        super(1, 3, null, status, message);
        this.status = status;
        this.description = description;
    }
}
