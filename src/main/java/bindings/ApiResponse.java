/*
 * Holds three reply strings as given; only status is interpreted, by isSuccess.
 */
package bindings;

/**
 * The status part of a payment backend reply: the status, its code and a description.
 */
public class ApiResponse {
    public final String status;
    public final String statusCode;
    public final String statusDescription;

    public ApiResponse(String status, String statusCode, String statusDescription) {
        this.status = status;
        this.statusCode = statusCode;
        this.statusDescription = statusDescription;
    }

    /**
     * An exact, case-sensitive match: "success" is true, while "SUCCESS" and a null status are
     * false, since equals is called on the literal.
     */
    public final boolean isSuccess() {
        return "success".equals(this.status);
    }
}
