/*
 * Holds one ApiCaller, passed in at construction and kept in the final field client.
 */
package bindings;

public final class PaymentState {
    public final ApiCaller client;

    public PaymentState(ApiCaller state) {
        this.client = state;
    }
}
