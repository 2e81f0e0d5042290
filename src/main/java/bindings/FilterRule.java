/*
 * Only holds the filter rule it is given and applies nothing itself.
 */
package bindings;

/**
 * The rule that filters the payment methods by the sheet's methods filter.
 */
public final class FilterRule implements PaymentMethodsDecorator {
    public final PaymentMethodsFilterRule filter;

    public FilterRule(PaymentMethodsFilterRule filter) {
        this.filter = filter;
    }
}
