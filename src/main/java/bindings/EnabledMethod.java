package bindings;

/**
 * A payment method kind that the merchant has switched on.
 */
public final class EnabledMethod {
}
