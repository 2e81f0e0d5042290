/*
 * Holds the ApiCaller that actions such as NewSbpAction send their requests through.
 */
package bindings;

/**
 * The payment backend, reached through its ApiCaller.
 */
public final class PaymentService {
    public final ApiCaller apiCaller;

    public PaymentService(ApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }
}
