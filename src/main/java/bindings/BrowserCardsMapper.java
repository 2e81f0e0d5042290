/*
 * Carries the card list as a PaymentMethodsDecorator, storing the list it is given and doing no
 * work of its own.
 */
package bindings;

import java.util.List;

/**
 * The rule that adds the browser cards to the payment methods.
 */
public final class BrowserCardsMapper implements PaymentMethodsDecorator {
    public final List<CardListItem> cards;

    public BrowserCardsMapper(List<CardListItem> cards) {
        this.cards = cards;
    }
}
