/*
 * Collects PaymentMethodsDecorator rules in a list, in the order add is called.
 */
package bindings;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment methods decorator the payment graph builds: its rules in the order they were added.
 */
public final class PaymentMethodsBuilder implements PaymentMethodsDecorator {
    public final List<PaymentMethodsDecorator> rules = new ArrayList<>();

    public final void add(PaymentMethodsDecorator rule) {
        // Duplicates are kept, so the same rule added twice appears twice.
        this.rules.add(rule);
    }
}
