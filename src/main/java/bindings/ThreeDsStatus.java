/*
 * An immutable value holding four status strings, all set once in the constructor. The 3-D Secure
 * status comes last in the constructor, as details.
 */
package bindings;

/**
 * A payment's status with its code, description and 3-D Secure status ("details").
 */
public final class ThreeDsStatus {
    public final String status;
    public final String statusCode;
    public final String statusDescription;
    public final String details;

    public ThreeDsStatus(String status, String statusCode, String statusDescription, String details) {
        this.status = status;
        this.statusCode = statusCode;
        this.statusDescription = statusDescription;
        this.details = details;
    }
}
