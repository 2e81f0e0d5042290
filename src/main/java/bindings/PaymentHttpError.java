/*
 * Error for HTTP failures whose trigger is fixed at 3. The Factory builds one from an
 * ErrorResponse, using the HTTP code as code, the response status as detail, and a message that
 * lists the HTTP code, status, status code, 3ds status and description, with "N/A" for each of the
 * last three that is null. For example, HTTP 500 with status "failed" and no status code gives a
 * message containing "http_code - 500, status - failed, status_code - N/A". toPaymentError copies
 * kind, trigger, code, detail and message into a PaymentError2.
 */
package bindings;

public final class PaymentHttpError extends ResponseError {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public PaymentHttpError(int kind, Integer code, String detail, String message) {
        super(kind, 3, code, message, detail, 32);
        androidx.fragment.app.o_2.c("kind", kind);
        androidx.fragment.app.o_2.c("trigger", 3);
        ii.l_2.f("message", message);
    }

    @Override
    public final PaymentError2 toPaymentError() {
        return new PaymentError2(this.kind, this.trigger, this.code, this.detail, getMessage());
    }

    public static final class Factory {
        public static PaymentHttpError create(ErrorResponse response, int httpCode) {
            ii.l_2.f("response", response);
            return new PaymentHttpError(response.kind(), httpCode, response.status, "Diehard Error: http_code - " + httpCode + ", status - " + response.status + ", status_code - " + (response.statusCode == null ? "N/A" : response.statusCode) + ", status_3ds - " + (response.status3ds == null ? "N/A" : response.status3ds) + ", description - " + (response.description != null ? response.description : "N/A"));
        }
    }
}
