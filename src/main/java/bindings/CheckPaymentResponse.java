/*
 * The status, its code and its description go to ApiResponse. ErrorHandler reads paymentMethodFull
 * and rrn from a successful reply into the PaymentResult.
 */
package bindings;

/**
 * What a payment status check returns: the status, the full payment method, the bank's RRN and,
 * while 3-D Secure is pending, the page to show.
 */
public final class CheckPaymentResponse extends ApiResponse {
    public final String paymentMethodFull;
    public final String rrn;
    /**
     * Paired with status3ds; both are kept as the strings the constructor received.
     */
    public final String redirect3dsUrl;
    public final String status3ds;

    public CheckPaymentResponse(String status, String statusCode, String statusDescription, String paymentMethodFull, String rrn, String redirect3dsUrl, String status3ds) {
        super(status, statusCode, statusDescription);
        this.paymentMethodFull = paymentMethodFull;
        this.rrn = rrn;
        this.redirect3dsUrl = redirect3dsUrl;
        this.status3ds = status3ds;
    }
}
