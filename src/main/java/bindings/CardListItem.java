/*
 * Wraps one deep-link URI target so it can sit as an entry in the payment methods list.
 */
package bindings;

import payment.kit.DeepLinkTarget;

/**
 * A browser card as an entry of the payment methods list.
 */
public final class CardListItem {
    public final DeepLinkTarget.UriTarget card;

    public CardListItem(DeepLinkTarget.UriTarget card) {
        this.card = card;
    }
}
