package payment.kit;

/**
 * What a binding is started with; PaymentApi.startBinding takes it as it is.
 */
public final class BindingParams {
}
