package bindings;

/**
 * Holds the ApiCaller it was given.
 */
public final class PaymentState {
    public final ApiCaller state;

    public PaymentState(ApiCaller state) {
        this.state = state;
    }
}
