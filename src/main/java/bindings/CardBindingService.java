/*
 * Only holds the ChainMethod it was built with; applying that chain to loaded methods goes through
 * ChainMethod.apply.
 */
package bindings;

/**
 * The card-binding service's hold on the payment-methods load: the chain that decorates and
 * filters the loaded methods.
 */
public final class CardBindingService {
    public final ChainMethod methodsFilter;

    public CardBindingService(ChainMethod methodsFilter) {
        this.methodsFilter = methodsFilter;
    }
}
