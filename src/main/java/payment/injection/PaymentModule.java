package payment.injection;

/**
 * The payment graph's module for card binding and payment flows. It holds no state: its
 * providers build everything from what the graph hands them.
 */
public final class PaymentModule {
}
